package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a search screen under a RelativeLayout root with two EditTexts, etSearch and apetSearch,
 * and the rvApps list.
 */
public final class SearchListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView tvtitle;
    public final EditText etSearch;
    public final TextView care;
    public final TextView carenotdata;
    public final EditText apetSearch;
    public final RecyclerView rvApps;
    public final ImmersiveToolbar toolbar;

    /**
     * etSearch and apetSearch are both EditText, and the three TextViews share a type too; keep
     * the argument order.
     */
    public SearchListBinding(RelativeLayout rootView, TextView tvtitle, EditText etSearch, TextView care, TextView carenotdata, EditText apetSearch, RecyclerView rvApps, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.tvtitle = tvtitle;
        this.etSearch = etSearch;
        this.care = care;
        this.carenotdata = carenotdata;
        this.apetSearch = apetSearch;
        this.rvApps = rvApps;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
