/*
 * Stores the dialog's FrameLayout root and its one RecyclerView in final fields set once by the
 * constructor; getRoot returns that root for the dialog to use as content.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a dialog that holds only a list.
 */
public final class RecyclerDialogBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView recycler;

    public RecyclerDialogBinding(FrameLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
