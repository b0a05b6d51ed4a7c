/*
 * Holds ready references to the add-on screen's views so callers skip repeated lookups. The
 * constructor stores exactly what it receives, and getRoot returns the same RelativeLayout passed
 * in.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the add-on list: the add-ons, the empty text, the price and next.
 */
public final class ActivityAttachBinding implements ViewBinding {
    /**
     * The outermost view of the layout. It must be the top of the hierarchy for getRoot to satisfy
     * the ViewBinding contract.
     */
    public final RelativeLayout rootView;

    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final RelativeLayout submitLayout;
    public final TextView priceText;
    public final ImmersiveToolbar toolbar;

    /**
     * Stores each argument with no null check, so a missing view fails only when its field is
     * first used.
     */
    public ActivityAttachBinding(RelativeLayout rootView, RecyclerView recyclerView, TextView emptyView, RelativeLayout submitLayout, TextView priceText, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.submitLayout = submitLayout;
        this.priceText = priceText;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
