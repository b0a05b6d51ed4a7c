/*
 * Agency sign-in form with two validated text inputs, a login button whose state follows their
 * checks, and an agreement line with two tappable titles. Two ValidationTextWatcher instances and
 * an AgencyLoginClickListener are each built with this activity. updateLoginButton turns
 * phoneValid and passwordValid into the button's enabled state and opacity. The watchers are
 * attached in onResume and detached in onStop, where requests tagged with the class name are also
 * cancelled. Results from activities started through signInLauncher go to a DispatchListener.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.AgencyLoginClickListener;
import app.memoir.ui.AgreementSpan;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.ValidationTextWatcher;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.DeviceUtils;
import app.binding.FormBinding;
import app.login.ConfirmListener;
import app.input.DispatchListener;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.net.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;
import app.binding.AgreementBinding;


/**
 * 机构登录页面
 */
public class AgencyLoginActivity extends BaseActivity<FormBinding> {

    /**
     * Tag for this screen's requests, cancelled in onStop.
     */
    public final String tag = this.getClass().getSimpleName();
    /**
     * Validity flags that updateLoginButton reads; agreementAccepted is not one of its inputs.
     */
    public boolean agreementAccepted = false;
    public boolean phoneValid = false;
    public boolean passwordValid = false;
    public ActivityResultLauncher signInLauncher;
    /**
     * Static, so one value is shared by every instance and outlives any single activity.
     */
    public static ConfirmListener loginCallback;

    public final j_2 visibilityListener = new j_2(5, this);
    /**
     * The phone watcher is attached to inputTwo and the password watcher to inputOne.
     */
    public final ValidationTextWatcher phoneWatcher = new ValidationTextWatcher(this, 0);
    public final ValidationTextWatcher passwordWatcher = new ValidationTextWatcher(this, 1);
    /**
     * One listener instance serves the login button, the label, the bio text and the agreement
     * check icon.
     */
    public final AgencyLoginClickListener clickListener = new AgencyLoginClickListener(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);

        // 注册Activity结果回调
        ActivityResultContracts.StartActivityForResult request = new ActivityResultContracts.StartActivityForResult();
        // Registered in onCreate, before the activity starts, as the result API requires.
        signInLauncher = registerForActivityResult(request, new DispatchListener(6, this));

        // 返回按钮
        ((FormBinding) binding).toolbar.setOnBackClickListener(new AgencyLoginClickListener(this, 1));

        // nameText serves as the login button: updateLoginButton enables or disables it and dims
        // it to 0.4 opacity.
        View nameText = ((FormBinding) binding).nameText;
        nameText.setOnClickListener(clickListener);

        ((FormBinding) binding).label.setOnClickListener(clickListener);
        ((FormBinding) binding).bioText.setOnClickListener(clickListener);

        // 根据输入状态更新登录按钮
        updateLoginButton();

        // The agreement string must contain both bracketed titles. Otherwise indexOf returns -1
        // and setSpan rejects the negative start.
        String agreement = getString(2131755049);
        SpannableString str = new SpannableString(agreement);
        AgreementSpan span1 = new AgreementSpan(this, 0);
        AgreementSpan span2 = new AgreementSpan(this, 1);
        // The first span covers exactly the title, from its start index to start + 6, since the
        // bracketed title is six characters.
        str.setSpan(span1, agreement.indexOf("《使用协议》"), agreement.indexOf("《使用协议》") + "《使用协议》".length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span runs from its title to the end of the string, so any text after the
        // title is tappable too.
        str.setSpan(span2, agreement.indexOf("《隐私政策》"), agreement.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) ((FormBinding) binding).avatarView.agreementText).setText(str);
        ((TextView) ((FormBinding) binding).avatarView.agreementText).setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod lets clickable spans in the text receive taps. This colour is drawn
        // behind a span while it is pressed.
        TextView agreementText = (TextView) ((FormBinding) binding).avatarView.agreementText;
        agreementText.setHighlightColor(ContextCompat.getColor(this, 2131100482));

        ((ImageView) ((FormBinding) binding).avatarView.checkIcon).setOnClickListener(clickListener);
    }

    @Override
    public final FormBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492899, null, false);
        // id tracks the view being looked up, so the exception names the first missing one.
        int id = 2131296416;
        View avatarRoot = DeviceUtils.findChildViewById(2131296416, view);
        if (avatarRoot != null) {
            // The included agreement layout is bound as a nested binding.
            AgreementBinding avatarView = AgreementBinding.bind(avatarRoot);
            id = 2131296437;
            TextView nameText = (TextView) DeviceUtils.findChildViewById(2131296437, view);
            if (nameText != null) {
                id = 2131296598;
                TextView bioText = (TextView) DeviceUtils.findChildViewById(2131296598, view);
                if (bioText != null) {
                    id = 2131296679;
                    // The views checked here and at the two later bare checks must exist, but they
                    // are not kept in the binding.
                    if ((TextView) DeviceUtils.findChildViewById(2131296679, view) != null) {
                        id = 2131296807;
                        if ((LinearLayout) DeviceUtils.findChildViewById(2131296807, view) != null) {
                            id = 2131296821;
                            EditText inputOne = (EditText) DeviceUtils.findChildViewById(2131296821, view);
                            if (inputOne != null) {
                                id = 2131296831;
                                EditText inputTwo = (EditText) DeviceUtils.findChildViewById(2131296831, view);
                                if (inputTwo != null) {
                                    id = 2131296858;
                                    if ((ConstraintLayout) DeviceUtils.findChildViewById(2131296858, view) != null) {
                                        id = 2131296860;
                                        ImageView imageView = (ImageView) DeviceUtils.findChildViewById(2131296860, view);
                                        if (imageView != null) {
                                            id = 2131297015;
                                            TextView label = (TextView) DeviceUtils.findChildViewById(2131297015, view);
                                            if (label != null) {
                                                id = 2131297075;
                                                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils
                                                        .findChildViewById(2131297075, view);
                                                if (toolbar != null) {
                                                    // The root is cast to ConstraintLayout, and nine
                                                    // references are passed in layout-lookup order
                                                    // except for the unstored ones.
                                                    return new FormBinding((ConstraintLayout) view, avatarView,
                                                            nameText, bioText, inputOne, inputTwo, imageView, label,
                                                            toolbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 更新登录按钮状态
     */
    public final void updateLoginButton() {
        // agreementAccepted is not part of the condition; submitting checks it and shows the tip.
        // Example: a valid phone with a password under six characters keeps the button disabled.
        boolean canLogin = phoneValid && passwordValid;
        ((FormBinding) binding).nameText.setEnabled(canLogin);
        ((FormBinding) binding).nameText.setAlpha(canLogin ? 1.0f : 0.4f);
    }

    @Override
    public final void onResume() {
        // Each watcher is removed before it is added, so repeated resumes never stack duplicates.
        // Removing a watcher that is not attached does nothing.
        super.onResume();
        ((FormBinding) binding).inputTwo.removeTextChangedListener(phoneWatcher);
        ((FormBinding) binding).inputOne.removeTextChangedListener(passwordWatcher);
        ((FormBinding) binding).inputTwo.addTextChangedListener(phoneWatcher);
        ((FormBinding) binding).inputOne.addTextChangedListener(passwordWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pending requests are cancelled and the watchers detached, so text changes while stopped
        // do not update the flags.
        ApiClient.getInstance().cancelRequests(tag);
        ((FormBinding) binding).inputTwo.removeTextChangedListener(phoneWatcher);
        ((FormBinding) binding).inputOne.removeTextChangedListener(passwordWatcher);
    }
}
