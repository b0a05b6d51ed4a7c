/*
 * Stores a ConstraintLayout root and its title TextView in final fields set once by the
 * constructor; getRoot returns the root to whatever attaches the row.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a row that shows one title.
 */
public final class TitleTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;

    public TitleTextBinding(ConstraintLayout rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
