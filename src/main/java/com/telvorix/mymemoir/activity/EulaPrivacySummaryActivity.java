/*
 * Shows a summary screen built around a string resource. It styles the status bar, wires the
 * confirm and back buttons to one shared listener, and turns two bracketed titles inside that text
 * into clickable spans. Any finish, including the one triggered by back, closes the screen without
 * a transition and then calls exitApp on the application instance.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.EulaPrivacyLinkSpan;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.EulaPrivacySummaryBinding;
import app.ui.click.ActionClickListener;

import com.telvorix.mymemoir.app.BaseApplication;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;


public class EulaPrivacySummaryActivity extends BaseActivity<EulaPrivacySummaryBinding> {
    public static final int INITIAL_VALUE = 0;

    /**
     * One instance, built with 8 and this activity, serves both the confirm and the back button.
     */
    public final ActionClickListener clickListener = new ActionClickListener(8, this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The light-status-bar bit is OR'd into the current flags so that any visibility flags
        // already set are kept.
        window.getDecorView().setSystemUiVisibility(
                window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // A status bar colour only takes effect when translucent status is off and the window
        // draws system bar backgrounds, so these two flag changes must come before
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, 2131099729));
        // Zero for both animations shows the screen without a transition.
        overridePendingTransition(0, 0);

        ((EulaPrivacySummaryBinding) binding).confirmButton.setOnClickListener(clickListener);

        ((EulaPrivacySummaryBinding) binding).backButton.setOnClickListener(clickListener);

        //展示协议内容
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(2131755136));
        // The span built with 0 goes on the user-agreement title and the one built with 1 goes on
        // the policy title.
        EulaPrivacyLinkSpan userClick = new EulaPrivacyLinkSpan(this, 0);
        EulaPrivacyLinkSpan privateClick = new EulaPrivacyLinkSpan(this, 1);
        String policyFlag = "《隐私政策》";
        String userFlag = "《用户协议》";
        // indexOf finds only the first occurrence, so a title that appears twice in the text is
        // linked once.
        int index1 = builder.toString().indexOf(policyFlag);
        int index2 = builder.toString().indexOf(userFlag);
        // The span runs from the opening bracket to just past the closing one. With the title at
        // index 10 and a length of 6, characters 10 through 15 are covered.
        builder.setSpan(privateClick, index1, index1 + policyFlag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(userClick, index2, index2 + userFlag.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((EulaPrivacySummaryBinding) binding).contentText.setMovementMethod(LinkMovementMethod.getInstance());
        ((EulaPrivacySummaryBinding) binding).contentText.setText(builder);
    }

    @Override
    public final EulaPrivacySummaryBinding createBinding() {
        // id is reassigned before each lookup, so the exception names the first required view that
        // is absent. The view checked last must exist but is not kept in the binding.
        View view = getLayoutInflater().inflate(2131492907, null, false);
        int id = 2131296335;
        TextView backButton = (TextView) DeviceUtils.findChildViewById(2131296335, view);
        if (backButton != null) {
            id = 2131296455;
            TextView contentText = (TextView) DeviceUtils.findChildViewById(2131296455, view);
            if (contentText != null) {
                id = 2131296516;
                TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296516, view);
                if (confirmButton != null) {
                    id = 2131296809;
                    if ((TextView) DeviceUtils.findChildViewById(2131296809, view) != null) {
                        return new EulaPrivacySummaryBinding((ConstraintLayout) view, backButton, contentText,
                                confirmButton);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Back does not return to an earlier screen; it goes straight to finish, which also exits
        // the app.
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        // The transition override has to follow super.finish to apply to the closing animation,
        // and exitApp runs on every finish, not only after back.
        overridePendingTransition(0, 0);
        BaseApplication.instance.exitApp();
    }
}
