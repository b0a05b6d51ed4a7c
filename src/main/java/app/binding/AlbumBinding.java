package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the album picker: the picture grid and its confirm button.
 */
public final class AlbumBinding implements ViewBinding {
    /**
     * The album screen's root, which getRoot returns unchanged.
     */
    public final LinearLayout rootView;

    /**
     * A TextView that acts as the confirm control. It has no built-in click behaviour until a
     * listener is attached.
     */
    public final TextView confirmView;
    public final RecyclerView recyclerView;
    public final ImmersiveToolbar toolbar;

    /**
     * Stores the four views as passed, without validation.
     */
    public AlbumBinding(LinearLayout rootView, TextView confirmView, RecyclerView recyclerView, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.confirmView = confirmView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
