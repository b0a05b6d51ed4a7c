package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is itself a TextView and is what getRoot returns; titleTextView is held separately.
 */
public final class TwoTitleBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView titleTextView;

    public TwoTitleBinding(TextView rootView, TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
