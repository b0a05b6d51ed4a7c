package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root and one descText; getRoot returns the RelativeLayout.
 */
public final class RelativeTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView descText;

    public RelativeTextBinding(RelativeLayout rootView, TextView descText) {
        this.rootView = rootView;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
