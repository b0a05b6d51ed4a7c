/*
 * Hosts a phone login fragment below a toolbar and closes with RESULT_OK when onResult reports
 * true. The fragment is added only on first creation. The toolbar's back action uses a listener
 * built with this activity and index 18.
 */
package com.telvorix.mymemoir.activity;

import app.api.DeviceUtils;
import app.binding.ToolbarContainerBinding;
import app.memoir.ui.BaseActivity;
import app.memoir.ui2.OnResultListener;
import app.memoir.ui2.PhoneLoginFragment;
import app.ui.click.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

public class VerificationCodeLoginActivity
        extends BaseActivity<ToolbarContainerBinding>
        implements OnResultListener {

    public final static int UNSET_VALUE = 0;

    @Override
    public final void onResult(boolean result) {
        // A false result does nothing, and the screen stays open.
        if (result) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        binding.toolbar.setOnBackClickListener(new ActionClickListener(18, this));
        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.phone_login_container, new PhoneLoginFragment(), "verify_code_login");
            // Commits even if state has already been saved, accepting that this transaction may be
            // lost if the activity is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public final ToolbarContainerBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492932, null, false);
        // missingId follows each lookup so the exception names the first view not found; the first
        // ID is only checked for presence, and the root must be a LinearLayout.
        int missingId = 2131296443;
        if (DeviceUtils.findChildViewById(2131296443, view) != null) {
            missingId = 2131297075;
            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
            if (toolbar != null) {
                return new ToolbarContainerBinding((LinearLayout) view, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
