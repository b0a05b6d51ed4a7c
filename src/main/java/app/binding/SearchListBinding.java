package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a search screen under a RelativeLayout root with two EditTexts, searchInput and filterInput,
 * and the recycler list.
 */
public final class SearchListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView titleText;
    public final EditText searchInput;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final EditText filterInput;
    public final RecyclerView recycler;
    public final ImmersiveToolbar toolbar;

    /**
     * searchInput and filterInput are both EditText, and the three TextViews share a type too; keep
     * the argument order.
     */
    public SearchListBinding(RelativeLayout rootView, TextView titleText, EditText searchInput, TextView subtitleText, TextView emptyText, EditText filterInput, RecyclerView recycler, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.filterInput = filterInput;
        this.recycler = recycler;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
