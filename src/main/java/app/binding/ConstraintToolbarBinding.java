package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Fixed references to a ConstraintLayout screen with five TextViews and an ImmersiveToolbar;
 * getRoot returns the ConstraintLayout.
 */
public final class ConstraintToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView addCareTime;
    public final TextView careContentText;
    public final TextView careTimeText;
    public final TextView careWorkerText;
    public final TextView checkInOutCard;
    public final ImmersiveToolbar toolbar;

    /**
     * The five TextView arguments share a type, so a swapped pair still compiles; pass them in
     * parameter order.
     */
    public ConstraintToolbarBinding(ConstraintLayout rootView, TextView addCareTime, TextView careContentText, TextView careTimeText, TextView careWorkerText, TextView checkInOutCard, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.addCareTime = addCareTime;
        this.careContentText = careContentText;
        this.careTimeText = careTimeText;
        this.careWorkerText = careWorkerText;
        this.checkInOutCard = checkInOutCard;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
