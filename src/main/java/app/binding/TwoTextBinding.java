/*
 * The root here is itself a TextView, held alongside a second TextView, valueText; getRoot returns
 * the root TextView, not valueText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    public final TextView rootView;

    public final TextView valueText;

    public TwoTextBinding(TextView rootView, TextView valueText) {
        this.rootView = rootView;
        this.valueText = valueText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
