/*
 * Holds the review screen's views as final fields, each set once by the constructor. getRoot
 * returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the outline review screen: the group tabs, the clue list, feedback and confirm.
 */
public final class ActivityOutlineReviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backImage;
    public final TextView confirmText;
    public final RecyclerView sectionRecycler;
    public final TextView feedbackText;
    public final RecyclerView horizontalRecycler;
    public final ConstraintLayout toolbarLayout;

    /**
     * sectionRecycler and horizontalRecycler are both RecyclerViews, and rootView and
     * toolbarLayout are both ConstraintLayouts. Only the argument order decides which view lands
     * in each field, so a swapped call still compiles.
     */
    public ActivityOutlineReviewBinding(ConstraintLayout rootView, ImageView backImage, TextView confirmText, RecyclerView sectionRecycler, TextView feedbackText, RecyclerView horizontalRecycler, ConstraintLayout toolbarLayout) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.confirmText = confirmText;
        this.sectionRecycler = sectionRecycler;
        this.feedbackText = feedbackText;
        this.horizontalRecycler = horizontalRecycler;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
