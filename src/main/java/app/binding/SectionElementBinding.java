/*
 * Holds a row whose root is a TextView: the constructor takes a root and a text view, both
 * TextView, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a row that is a single TextView.
 */
public final class SectionElementBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView textView;

    public SectionElementBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
