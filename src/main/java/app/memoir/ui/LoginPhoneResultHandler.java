/*
 * Turns the result of a phone-number lookup into the login screen to show. Code 1022 with a
 * non-empty JSON body adds a one-key login fragment. That fragment gets the number, the carrier
 * name and the protocol name and link from the JSON. Every other outcome falls back to the
 * activity's verification-code screen. LoginResultHandler creates this handler and registers it.
 */
package app.memoir.ui;

import android.os.Bundle;
import android.text.TextUtils;

import app.login.ConfirmListener;
import app.memoir.ui2.OneKeyLoginFragment;

import com.telvorix.mymemoir.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginPhoneResultHandler implements app.report.PhoneInfoListener {

    public final LoginActivity activity;

    public LoginPhoneResultHandler(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    public final void onLoginJsonReceived(int i, String str) {
        ConfirmListener confirmListener = LoginActivity.loginCallback;
        LoginActivity loginActivity = this.activity;
        if (i != 1022) {
            loginActivity.showVerificationCodeFragment();
            return;
        }
        if (TextUtils.isEmpty(str)) {
            loginActivity.showVerificationCodeFragment();
            return;
        }
        try {
            // Both flags are set before parsing, so they stay set even if the JSON is invalid.
            loginActivity.forwarded = true;
            loginActivity.phoneLoginShown = true;
            JSONObject jSONObject = new JSONObject(str);
            // getString throws when a key is missing. The catch rethrows that as an unchecked
            // exception rather than falling back.
            String string = jSONObject.getString("number");
            String string2 = jSONObject.getString("telecom");
            String string3 = jSONObject.getString("protocolName");
            String string4 = jSONObject.getString("protocolUrl");
            androidx.fragment.app.FragmentManager fragmentManager = loginActivity.fragmentManager;
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            OneKeyLoginFragment oneKeyLoginFragment = new OneKeyLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("extra_phone_number", string);
            bundle.putString("extra_telecom_name", string2);
            bundle.putString("extra_protocol_name", string3);
            bundle.putString("extra_protocol_url", string4);
            oneKeyLoginFragment.setArguments(bundle);
            loginActivity.oneKeyLoginFragment = oneKeyLoginFragment;
            transaction.add(2131296443, oneKeyLoginFragment, "ShanyanLoginFragment");
            // commitAllowingStateLoss lets the transaction run even after the activity has saved
            // its state.
            transaction.commitAllowingStateLoss();
        } catch (JSONException e2) {
            throw new RuntimeException(e2);
        }
    }
}
