package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import android.view.View;

/**
 * Binds a ConstraintLayout root holding one RecyclerView, listView; getRoot returns the layout.
 */
public final class ConstraintListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final RecyclerView listView;

    public ConstraintListBinding(ConstraintLayout rootView, RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
