/*
 * Holds the reader screen's views. getRoot returns rootView, which is a ConstraintLayout like
 * header, so the first and last arguments must not be swapped.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the draft reader: the back button and header over one page per section.
 */
public final class DraftReviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backButton;
    public final ViewPager2 pager;
    public final ConstraintLayout header;

    public DraftReviewBinding(ConstraintLayout rootView, ImageView backButton, ViewPager2 pager, ConstraintLayout header) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.pager = pager;
        this.header = header;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
