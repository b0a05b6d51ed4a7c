package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a LinearLayout root with descText and imageView; getRoot returns the LinearLayout as a
 * View.
 */
public final class IconTextBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView descText;
    public final ImageView imageView;

    public IconTextBinding(LinearLayout rootView, TextView descText, ImageView imageView) {
        this.rootView = rootView;
        this.descText = descText;
        this.imageView = imageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
