package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout row with an arrow image, the infoLayout layout, a contentFrame frame and five
 * TextViews.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;
    public final TextView titleText;
    public final LinearLayout infoLayout;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView footerText;
    public final TextView actionText;
    public final FrameLayout contentFrame;

    /**
     * titleText, labelText, valueText, footerText and actionText are all TextView, so the compiler will
     * not catch a swap; keep parameter order.
     */
    public ProfileBinding(ConstraintLayout rootView, ImageView icon, TextView titleText, LinearLayout infoLayout, TextView labelText, TextView valueText, TextView footerText, TextView actionText, FrameLayout contentFrame) {
        this.rootView = rootView;
        this.icon = icon;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.contentFrame = contentFrame;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
