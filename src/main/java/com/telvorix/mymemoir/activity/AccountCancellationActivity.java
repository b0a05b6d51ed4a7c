/*
 * Shows an account cancellation screen made of a toolbar and four text views. createBinding
 * inflates the layout and looks up each required child by ID, failing on the first one that is
 * absent. onCreate registers a result launcher and gives the toolbar back button its own listener.
 * It then fills two texts from HTML-formatted string resources and attaches one shared click
 * listener to the other two. The view fields onCreate reads are the ones the
 * ConstraintToolbarBinding from createBinding carries.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.AccountCancelClickListener;
import app.memoir.ui.BaseActivity;
import app.binding.ConstraintToolbarBinding;
import app.input.DispatchListener;
import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;

public class AccountCancellationActivity extends BaseActivity<ConstraintToolbarBinding> {
    public static final int DEFAULT_CODE = 0;
    /**
     * Built with mode 0 and shared by firstText and fourthText, so both views reach the same
     * handler; the back button gets a separate instance built with mode 1.
     */
    public final AccountCancelClickListener clickListener = new AccountCancelClickListener(this, 0);
    /**
     * Null until onCreate registers it.
     */
    public ActivityResultLauncher resultLauncher;

    // Binds the layout's required child views; a missing one throws.
    @Override
    public final ConstraintToolbarBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492892, null, false);
        // missingId is updated before each lookup, so when one returns null the exception names
        // exactly that view. For example, if the first two texts are found but the third is not,
        // the message uses 2131296452.
        int missingId = 2131296439;
        TextView firstText = (TextView) DeviceUtils.findChildViewById(2131296439, view);
        if (firstText != null) {
            missingId = 2131296451;
            TextView secondText = (TextView) DeviceUtils.findChildViewById(2131296451, view);
            if (secondText != null) {
                missingId = 2131296452;
                TextView thirdText = (TextView) DeviceUtils.findChildViewById(2131296452, view);
                if (thirdText != null) {
                    missingId = 2131296880;
                    TextView fourthText = (TextView) DeviceUtils.findChildViewById(2131296880, view);
                    if (fourthText != null) {
                        missingId = 2131297075;
                        ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                        if (toolbar != null) {
                            return new ConstraintToolbarBinding((ConstraintLayout) view, firstText, secondText,
                                    thirdText, fourthText, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; turning the ID into its resource name
        // makes the message readable.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Everything below reads the binding fields, so the parent setup has to run first.
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        // AndroidX requires result launchers to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate; the DispatchListener built with mode 2 receives
        // the result.
        resultLauncher = this
                .registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new DispatchListener(2, this));
        ((ConstraintToolbarBinding) binding).toolbar.setOnBackClickListener(new AccountCancelClickListener(this, 1));
        ((ConstraintToolbarBinding) binding).secondText.setText(Html.fromHtml(getString(2131755036)));
        ((ConstraintToolbarBinding) binding).thirdText.setText(Html.fromHtml(getString(2131755037)));
        ((ConstraintToolbarBinding) binding).fourthText.setOnClickListener(clickListener);
        ((ConstraintToolbarBinding) binding).firstText.setOnClickListener(clickListener);
    }
}
