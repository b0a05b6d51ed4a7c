/*
 * Holds the family tree screen's views: the generations RecyclerView, the empty hint, the add
 * button and the toolbar. getRoot returns the root RelativeLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the family tree screen: the generations list, its empty hint and the add button.
 */
public final class GenealogyBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * An ImageView, so the add button shows an icon rather than text.
     */
    public final ImageView addButton;
    /**
     * A TextView apart from the list that holds the empty hint.
     */
    public final TextView emptyText;
    public final RecyclerView recyclerView;
    public final ImmersiveToolbar toolbar;

    public GenealogyBinding(RelativeLayout rootView, ImageView addButton, TextView emptyText, RecyclerView recyclerView, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Always returns the RelativeLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
