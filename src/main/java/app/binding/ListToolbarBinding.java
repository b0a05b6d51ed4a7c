package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout with the recycler RecyclerView, a toolbar and two title TextViews.
 */
public final class ListToolbarBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;
    public final RecyclerView recycler;
    public final TextView subtitleText;
    public final ImmersiveToolbar toolbar;

    /**
     * titleText and subtitleText are both TextView, so a swap compiles; keep them in parameter
     * order.
     */
    public ListToolbarBinding(ConstraintLayout rootView, TextView titleText, RecyclerView recycler, TextView subtitleText, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recycler = recycler;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
