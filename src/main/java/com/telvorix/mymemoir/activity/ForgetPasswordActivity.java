/*
 * Takes a phone number through a single input. The submit button starts disabled at 40% opacity,
 * and the textWatcher field is attached to the phone input. Toolbar back and submit each get a
 * ForgetPasswordClickListener, told apart by 0 and 1. Two activity-result launchers are registered
 * in onCreate, with ForgetPasswordCallback instances built with 0 and 1. Calls tagged with the
 * simple class name are cancelled in onStop, and the input listener is detached in onDestroy.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.ForgetPasswordCallback;
import app.memoir.ui.ForgetPasswordClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.a3;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import binding.ForgetPasswordBinding;

import app.net.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;


public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordBinding> {

    public static final int NO_FLAG = 0;
    public String phone;

    public final String tag = this.getClass().getSimpleName();
    /**
     * The same final instance is added in onCreate and removed in onDestroy; removal only works
     * when it is that very object.
     */
    public final a3 textWatcher = new a3(3, this);

    /**
     * Both launchers are registered in onCreate because registerForActivityResult must be called
     * before the activity is started, so they cannot be created later on demand.
     */
    public ActivityResultLauncher pickLauncher;
    public ActivityResultLauncher cropLauncher;

    @Override
    public final ForgetPasswordBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // id is reassigned before each lookup so that the exception names the first missing view.
        // The view with id 2131297072 is only required to exist and is not passed to the binding.
        int id = 2131296607;
        TextView submitButton = (TextView) DeviceUtils.findChildViewById(2131296607, view);
        if (submitButton != null) {
            id = 2131296831;
            EditText phoneInput = (EditText) DeviceUtils.findChildViewById(2131296831, view);
            if (phoneInput != null) {
                id = 2131297072;
                if ((TextView) DeviceUtils.findChildViewById(2131297072, view) != null) {
                    id = 2131297075;
                    ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                    if (toolbar != null) {
                        return new ForgetPasswordBinding((ConstraintLayout) view, submitButton, phoneInput, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // true is passed here, while FillHostInformationActivity and GenealogyActivity pass false.
        setStatusBarLight(true);

        ActivityResultContracts.StartActivityForResult request = new ActivityResultContracts.StartActivityForResult();
        // The callback built with 0 answers pickLauncher and the one built with 1 answers
        // cropLauncher, so the two results arrive at different handlers.
        pickLauncher = registerForActivityResult(request, new ForgetPasswordCallback(this,0));

        ActivityResultContracts.StartActivityForResult cropRequest = new ActivityResultContracts.StartActivityForResult();
        cropLauncher = registerForActivityResult(cropRequest, new ForgetPasswordCallback(this,1));

        ((ForgetPasswordBinding) binding).toolbar.setOnBackClickListener(new ForgetPasswordClickListener(this,0));

        ((ForgetPasswordBinding) binding).phoneInput.addTextChangedListener(textWatcher);

        ((ForgetPasswordBinding) binding).submitButton.setEnabled(false);
        ((ForgetPasswordBinding) binding).submitButton.setAlpha(0.4f);
        ((ForgetPasswordBinding) binding).submitButton.setOnClickListener(new ForgetPasswordClickListener(this,1));

    }

    @Override
    public final void onDestroy() {
        // Detaching in onDestroy pairs with the attach in onCreate, so the input does not keep
        // calling into this activity after it is destroyed.
        super.onDestroy();

        ((ForgetPasswordBinding) binding).phoneInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only calls enqueued with this screen's tag are cancelled, which stops replies from
        // arriving while the screen is not visible.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
