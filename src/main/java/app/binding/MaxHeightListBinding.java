/*
 * Keeps three views from one layout in final fields, the FrameLayout root, a MaxHeightLinearLayout
 * and a RecyclerView, so callers can set up the list without searching the hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding a MaxHeightLinearLayout and a RecyclerView; getRoot returns the
 * frame, not contentLayout.
 */
public final class MaxHeightListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaxHeightLinearLayout contentLayout;
    public final RecyclerView recycler;

    /**
     * Each argument has a distinct type, so the compiler catches a reordered call.
     */
    public MaxHeightListBinding(FrameLayout rootView, MaxHeightLinearLayout contentLayout, RecyclerView recycler) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
