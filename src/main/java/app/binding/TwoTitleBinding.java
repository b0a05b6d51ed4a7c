package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView and is what getRoot returns; subtitleText is held separately.
 */
public final class TwoTitleBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView subtitleText;

    public TwoTitleBinding(TextView rootView, TextView subtitleText) {
        this.rootView = rootView;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
