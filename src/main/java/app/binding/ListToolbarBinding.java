package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout with the listView RecyclerView, a toolbar and two title TextViews.
 */
public final class ListToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleTextView;
    public final RecyclerView listView;
    public final TextView tvtitle;
    public final ImmersiveToolbar toolbar;

    /**
     * titleTextView and tvtitle are both TextView, so a swap compiles; keep them in parameter
     * order.
     */
    public ListToolbarBinding(ConstraintLayout rootView, TextView titleTextView, RecyclerView listView, TextView tvtitle, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
        this.listView = listView;
        this.tvtitle = tvtitle;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
