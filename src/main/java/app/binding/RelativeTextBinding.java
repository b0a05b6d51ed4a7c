/*
 * Holds a RelativeLayout and its single label TextView in final fields, so callers set the label
 * without a view lookup.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root and one labelText; getRoot returns the RelativeLayout.
 */
public final class RelativeTextBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView labelText;

    /**
     * Both views are stored as given, with no null check.
     */
    public RelativeTextBinding(RelativeLayout rootView, TextView labelText) {
        this.rootView = rootView;
        this.labelText = labelText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
