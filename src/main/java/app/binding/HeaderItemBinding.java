/*
 * Keeps a header row's views in final fields set by the constructor. getRoot returns the
 * RelativeLayout held in root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a header row: its icon over a background, and the container below.
 */
public final class HeaderItemBinding implements ViewBinding {
    /**
     * Named root rather than rootView. getRoot returns it.
     */
    public final RelativeLayout root;

    public final ImageView icon;
    /**
     * A plain View, used for its own drawing and size rather than for content.
     */
    public final View background;
    public final LinearLayout container;

    /**
     * Stores the four views as passed, without checks.
     */
    public HeaderItemBinding(RelativeLayout root, ImageView icon, View background, LinearLayout container) {
        this.root = root;
        this.icon = icon;
        this.background = background;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
