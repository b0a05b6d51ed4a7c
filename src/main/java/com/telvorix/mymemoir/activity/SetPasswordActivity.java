/*
 * Collects a new password twice and enables submit only when both fields are marked filled. The
 * phone number and code come from the extras. Two text watchers are attached to the inputs, and
 * updateSubmitButton derives the button's state from the passwordFilled and confirmFilled flags.
 * Watchers are added in onCreate and removed in onDestroy, and onStop cancels requests tagged with
 * the class name.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.SetPasswordClickListener;
import app.memoir.ui.SetPasswordTextWatcher;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.binding.SetPasswordBinding;

import app.api.DeviceUtils;

import app.net.ApiClient;

import androidx.viewbinding.ViewBinding;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity<SetPasswordBinding> {

    public String phoneNumber;
    public String code;
    public final String simpleName = getClass().getSimpleName();
    /**
     * Both flags start false, so the first updateSubmitButton call leaves submit disabled.
     */
    public boolean passwordFilled = false;
    public boolean confirmFilled = false;

    public final SetPasswordTextWatcher passwordWatcher = new SetPasswordTextWatcher(this, 0);
    public final SetPasswordTextWatcher confirmWatcher = new SetPasswordTextWatcher(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);

        ((SetPasswordBinding) binding).passwordInput.addTextChangedListener(passwordWatcher);
        ((SetPasswordBinding) binding).confirmPasswordInput.addTextChangedListener(confirmWatcher);

        ((SetPasswordBinding) binding).toolbar.setOnBackClickListener(new SetPasswordClickListener(this, 0));
        ((SetPasswordBinding) binding).submitButton.setOnClickListener(new SetPasswordClickListener(this, 1));

        // Called once here so the button reflects the initial false flags before any text is
        // entered.
        updateSubmitButton();
    }

    @Override
    public final void onReadExtras(Bundle intent) {
        phoneNumber = intent.getString("extra_number");
        // getString returns null for a missing key, and both fields stay null in that case.
        code = intent.getString("extra_code");
    }

    @Override
    public final SetPasswordBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492928, null, false);
        // i tracks the ID being resolved, so the exception names the first missing view. The view
        // under 2131297072 is checked for presence but not kept in the binding.
        int i = 2131296437;
        TextView view1 = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (view1 != null) {
            i = 2131296440;
            EditText text = (EditText) DeviceUtils.findChildViewById(2131296440, view);
            if (text != null) {
                i = 2131296579;
                EditText text1 = (EditText) DeviceUtils.findChildViewById(2131296579, view);
                if (text1 != null) {
                    i = 2131297072;
                    if ((TextView) DeviceUtils.findChildViewById(2131297072, view) != null) {
                        i = 2131297075;
                        ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                        if (toolbar != null) {
                            return new SetPasswordBinding((ConstraintLayout) view, view1, text, text1, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The button is enabled and fully opaque only when both flags are true. For example,
     * passwordFilled true and confirmFilled false gives a disabled button at alpha 0.4.
     */
    public final void updateSubmitButton() {
        ((SetPasswordBinding) binding).submitButton.setEnabled(passwordFilled && confirmFilled);
        ((SetPasswordBinding) binding).submitButton.setAlpha(passwordFilled && confirmFilled ? 1.0f : 0.4f);
    }

    @Override
    public final void onDestroy() {
        // The removals below take the same watcher instances added in onCreate, which is why those
        // instances are held in final fields.
        super.onDestroy();
        ((SetPasswordBinding) binding).passwordInput.removeTextChangedListener(passwordWatcher);
        ((SetPasswordBinding) binding).confirmPasswordInput.removeTextChangedListener(confirmWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, so any request tagged with simpleName is abandoned when the screen
        // leaves the foreground.
        ApiClient.getInstance().cancelRequests(simpleName);
    }
}
