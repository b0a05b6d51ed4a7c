package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Holds only the ConstraintLayout root, which getRoot returns.
 */
public final class RootBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RootBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
