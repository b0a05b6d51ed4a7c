/*
 * Keeps a ConstraintLayout and its single list view in final fields, so a caller reaches the list
 * directly without a view lookup.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.View;

/**
 * Binds a ConstraintLayout root holding one RecyclerView, recyclerView; getRoot returns the layout.
 */
public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * The two arguments differ in type, so a misordered call does not compile.
     */
    public ConstraintListBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
