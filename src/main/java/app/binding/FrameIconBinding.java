package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with backButton and titleView; getRoot returns the frame.
 */
public final class FrameIconBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final ImageView backButton;
    public final TextView titleView;

    /**
     * Argument order: the RelativeLayout sits between backButton and titleView.
     */
    public FrameIconBinding(FrameLayout rootView, ImageView backButton, RelativeLayout rlImage, TextView titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
