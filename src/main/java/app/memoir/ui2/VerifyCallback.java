/*
 * Connects two callbacks to PhoneLoginFragment. As an activity result callback, it reports to the
 * fragment's OnResultListener whether the result was RESULT_OK. As the SMS dialog's
 * StringPairListener, it requests a verification code tagged with the fragment's TAG, so onStop
 * can cancel it.
 */
package app.memoir.ui2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.memoir.ui.ResponseCallback;

import app.dialog.StringPairListener;

import app.api.ApiHelper;
import android.app.Activity;

public final class VerifyCallback implements ActivityResultCallback<ActivityResult>, StringPairListener {

    public final PhoneLoginFragment fragment;

    public VerifyCallback(PhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        OnResultListener resultListener = fragment.resultListener;
        if (resultListener != null) {
            // Reports acceptance only when the result code is RESULT_OK. Nothing happens if there is
            // no listener.
            resultListener.onResult(result.getResultCode() == Activity.RESULT_OK);
        }
    }

    @Override
    public final void onInput(String countryCode, String phoneNumber) {
        // fragment.phoneNumber is the number saved when the next button was pressed, and it is
        // sent together with both values the dialog reported.
        ApiHelper.requestVerifyCode(fragment.phoneNumber, countryCode, phoneNumber, fragment.TAG, new ResponseCallback(22, fragment));
    }
}
