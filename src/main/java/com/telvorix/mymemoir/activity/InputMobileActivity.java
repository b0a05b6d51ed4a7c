/*
 * Collects a mobile number. onCreate registers one result launcher with a MobileInputCallback and
 * disables the submit button at 40% opacity before attaching the textWatcher field to the input.
 * Toolbar back and submit get InputMobileClickListener instances built with 0 and 1. Calls tagged
 * with the simple class name are cancelled in onStop.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.InputMobileClickListener;
import app.memoir.ui.MobileInputCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.a3;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import binding.InputMobileBinding;

import app.net.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;


public class InputMobileActivity extends BaseActivity<InputMobileBinding> {
    public String mobile;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the activity
     * is started.
     */
    public ActivityResultLauncher contactPicker;

    public final String tag = this.getClass().getSimpleName();

    /**
     * Built with 4, whereas ForgetPasswordActivity builds its instance of the same class with 3.
     */
    public final a3 textWatcher = new a3(4, this);

    @Override
    public final InputMobileBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492912, null, false);
        // id is reassigned before each lookup, so if, for example, the toolbar is missing, the
        // message names the resource for 2131297075.
        int id = 2131296831;
        EditText mobileInput = (EditText) DeviceUtils.findChildViewById(2131296831, view);
        if (mobileInput != null) {
            id = 2131297075;
            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
            if (toolbar != null) {
                id = 2131297113;
                TextView submitButton = (TextView) DeviceUtils.findChildViewById(2131297113, view);
                if (submitButton != null) {
                    return new InputMobileBinding((LinearLayout) view, mobileInput, toolbar, submitButton);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLight(true);

        ActivityResultContracts.StartActivityForResult request = new ActivityResultContracts.StartActivityForResult();
        contactPicker = registerForActivityResult(request, new MobileInputCallback(this));

        ((InputMobileBinding) binding).toolbar.setOnBackClickListener(new InputMobileClickListener(this,0));

        ((InputMobileBinding) binding).submitButton.setEnabled(false);
        ((InputMobileBinding) binding).submitButton.setAlpha(0.4f);
        ((InputMobileBinding) binding).mobileInput.addTextChangedListener(textWatcher);
        ((InputMobileBinding) binding).submitButton.setOnClickListener(new InputMobileClickListener(this,1));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops any call tagged with this screen's name once it is no longer visible.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
