package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the memoir PDF viewer: the pages, thumbnails, the page number and the toolbar actions.
 */
public final class PdfBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ViewPager pager;
    public final ImageView view1;
    public final TextView view2;
    public final Group group;
    public final RecyclerView view3;
    public final ImageView view4;
    public final ProgressBar bar;
    public final TextView view5;
    public final TextView view6;
    public final TextView view7;
    public final Toolbar toolbar;

    public PdfBinding(ConstraintLayout rootView, ViewPager pager, ImageView view1, TextView view2, Group group, RecyclerView view3, ImageView view4, ProgressBar bar, TextView view5, TextView view6, TextView view7, Toolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.view1 = view1;
        this.view2 = view2;
        this.group = group;
        this.view3 = view3;
        this.view4 = view4;
        this.bar = bar;
        this.view5 = view5;
        this.view6 = view6;
        this.view7 = view7;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
