/*
 * Wraps a lone ConstraintLayout with no child fields; getRoot returns that layout, the only view
 * this binding exposes.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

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
