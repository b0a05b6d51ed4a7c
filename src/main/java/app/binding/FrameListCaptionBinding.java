package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding the rv list and a descText label; getRoot returns the frame.
 */
public final class FrameListCaptionBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView rv;
    public final TextView descText;

    public FrameListCaptionBinding(FrameLayout rootView, RecyclerView rv, TextView descText) {
        this.rootView = rootView;
        this.rv = rv;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
