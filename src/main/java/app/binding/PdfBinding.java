/*
 * Stores the PDF viewer's views in final fields set once by the constructor, and getRoot returns
 * the ConstraintLayout root. pager is a ViewPager for the pages and thumbnailList a RecyclerView
 * for the thumbnails. group is a ConstraintLayout Group, so changing its visibility changes that
 * of every view it references at once.
 */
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
    public final ImageView actionImage;
    public final TextView textPageNumber;
    public final Group group;
    public final RecyclerView thumbnailList;
    public final ImageView imageView;
    public final ProgressBar bar;
    public final TextView shareButton;
    public final TextView menuButton;
    public final TextView titleText;
    public final Toolbar toolbar;

    /**
     * Two ImageView and four TextView parameters are interleaved. Keep the call in exactly this
     * order, since swapped views of one type still compile.
     */
    public PdfBinding(ConstraintLayout rootView, ViewPager pager, ImageView actionImage, TextView textPageNumber, Group group, RecyclerView thumbnailList, ImageView imageView, ProgressBar bar, TextView shareButton, TextView menuButton, TextView titleText, Toolbar toolbar) {
        this.rootView = rootView;
        this.pager = pager;
        this.actionImage = actionImage;
        this.textPageNumber = textPageNumber;
        this.group = group;
        this.thumbnailList = thumbnailList;
        this.imageView = imageView;
        this.bar = bar;
        this.shareButton = shareButton;
        this.menuButton = menuButton;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
