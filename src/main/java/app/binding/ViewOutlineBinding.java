/*
 * Stores the outline viewer's views in final fields set once by the constructor; getRoot returns
 * the ConstraintLayout root. recyclerView holds the group tabs and viewPager, a ViewPager2, holds
 * one page per group. backButton is an ImageView kept apart from the ConstraintLayout toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the outline viewer: the group tabs and one page per group.
 */
public final class ViewOutlineBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backButton;
    public final ViewPager2 viewPager;
    public final RecyclerView recyclerView;
    public final ConstraintLayout toolbar;

    /**
     * rootView and toolbar are both ConstraintLayout; keep them in this order.
     */
    public ViewOutlineBinding(ConstraintLayout rootView, ImageView backButton, ViewPager2 viewPager, RecyclerView recyclerView, ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
