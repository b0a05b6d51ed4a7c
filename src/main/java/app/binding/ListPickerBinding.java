/*
 * Gathers the picker dialog's views into final fields filled once by the constructor; the dialog
 * code reads closeButton, recycler and container from here, and getRoot hands back rootView for
 * use as content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the list picker dialog; its root is also the container whose height is capped.
 */
public final class ListPickerBinding implements ViewBinding {
    public final MaxHeightLinearLayout rootView;

    public final ImageView closeButton;
    public final RecyclerView recycler;
    public final MaxHeightLinearLayout container;

    /**
     * rootView and container arrive as separate parameters, and nothing here checks that they are
     * the same view.
     */
    public ListPickerBinding(MaxHeightLinearLayout rootView, ImageView closeButton, RecyclerView recycler, MaxHeightLinearLayout container) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recycler = recycler;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
