package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LinearIconBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final View divider;
    public final TextView titleText;

    /**
     * divider is taken as a plain View, so any View subclass fits there; titleText must be a
     * TextView.
     */
    public LinearIconBinding(LinearLayout rootView, View divider, TextView titleText) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
