/*
 * Bundles a ConstraintLayout, four TextViews and an ImmersiveToolbar into final fields set by one
 * constructor; callers read the views from the fields, and getRoot returns the ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

public final class ConstraintToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The four text fields differ only by name, so which on-screen text each one holds depends on
     * the arguments the caller passed.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final ImmersiveToolbar toolbar;

    /**
     * The four TextView arguments share a type, so a swapped pair still compiles; pass them in
     * parameter order.
     */
    public ConstraintToolbarBinding(ConstraintLayout rootView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
