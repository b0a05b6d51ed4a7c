/*
 * Holds a FrameLayout and its title TextView as final fields set in the constructor; getRoot
 * returns the frame through the ViewBinding interface.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameTitleBinding implements ViewBinding {
    public final FrameLayout root;

    public final TextView titleText;

    public FrameTitleBinding(FrameLayout root, TextView titleText) {
        this.root = root;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
