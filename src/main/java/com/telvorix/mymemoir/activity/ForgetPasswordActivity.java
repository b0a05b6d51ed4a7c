package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.ForgetPasswordCallback;
import app.memoir.ui.ForgetPasswordClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.appcompat.widget.a3;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import binding.ForgetPasswordBinding;

import app.net.ApiClient;

import app.api.o_2;

/**
 * Phone entry screen for password recovery.
 */
public class ForgetPasswordActivity extends BaseActivity {

    public String phone;

    public final String tag = this.getClass().getSimpleName();
    /**
     * Kept in a field so the same instance added in onCreate can be removed in onDestroy.
     */
    public final a3 textWatcher = new a3(3, this);

    public e_2 pickLauncher;
    public e_2 cropLauncher;

    @Override
    public final h1.a_2 createBinding() {
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // id is updated before each lookup so that the exception names the first missing view. The
        // third view checked is required but not kept.
        int id = 2131296607;
        TextView submitButton = (TextView) o_2.s(2131296607, view);
        if (submitButton != null) {
            id = 2131296831;
            EditText phoneInput = (EditText) o_2.s(2131296831, view);
            if (phoneInput != null) {
                id = 2131297072;
                if ((TextView) o_2.s(2131297072, view) != null) {
                    id = 2131297075;
                    ImmersiveToolbar toolbar = (ImmersiveToolbar) o_2.s(2131297075, view);
                    if (toolbar != null) {
                        return new ForgetPasswordBinding((ConstraintLayout) view, submitButton, phoneInput, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Submit starts disabled at 40% opacity, so its clicks are ignored until something re-enables
     * it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLight(true);

        b.c_2 request = new b.c_2();
        pickLauncher = l(new ForgetPasswordCallback(this,0), request);

        b.c_2 cropRequest = new b.c_2();
        cropLauncher = l(new ForgetPasswordCallback(this,1), cropRequest);

        ((ForgetPasswordBinding) binding).toolbar.setOnBackClickListener(new ForgetPasswordClickListener(this,0));

        ((ForgetPasswordBinding) binding).phoneInput.addTextChangedListener(textWatcher);

        ((ForgetPasswordBinding) binding).submitButton.setEnabled(false);
        ((ForgetPasswordBinding) binding).submitButton.setAlpha(0.4f);
        ((ForgetPasswordBinding) binding).submitButton.setOnClickListener(new ForgetPasswordClickListener(this,1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        ((ForgetPasswordBinding) binding).phoneInput.removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels requests under this screen's tag. Another instance of this class shares the same
        // tag.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
