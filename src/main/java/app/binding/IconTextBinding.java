package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with titleText and iconView; getRoot returns the LinearLayout as a
 * View.
 */
public final class IconTextBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView titleText;
    public final ImageView iconView;

    public IconTextBinding(LinearLayout root, TextView titleText, ImageView iconView) {
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
