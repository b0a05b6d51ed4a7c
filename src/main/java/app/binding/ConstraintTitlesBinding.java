package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTitlesBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleOne;
    public final TextView titleTwo;

    /**
     * titleOne and titleTwo share the TextView type, so a swapped call compiles; keep the
     * parameter order.
     */
    public ConstraintTitlesBinding(ConstraintLayout rootView, TextView titleOne, TextView titleTwo) {
        this.rootView = rootView;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
