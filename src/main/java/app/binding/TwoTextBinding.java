package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView; getRoot returns it as a plain View.
 */
public final class TwoTextBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView descText;

    public TwoTextBinding(TextView rootView, TextView descText) {
        this.rootView = rootView;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
