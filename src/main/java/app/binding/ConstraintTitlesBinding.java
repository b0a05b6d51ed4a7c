package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTitlesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;
    public final TextView titleText1;

    /**
     * titleText and titleText1 share the TextView type, so a swapped call compiles; keep the
     * parameter order.
     */
    public ConstraintTitlesBinding(ConstraintLayout rootView, TextView titleText, TextView titleText1) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.titleText1 = titleText1;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
