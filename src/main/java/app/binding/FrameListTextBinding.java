package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding the rv list and the textCareCountCount label; getRoot returns
 * the frame.
 */
public final class FrameListTextBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView rv;
    public final TextView textCareCountCount;

    public FrameListTextBinding(FrameLayout rootView, RecyclerView rv, TextView textCareCountCount) {
        this.rootView = rootView;
        this.rv = rv;
        this.textCareCountCount = textCareCountCount;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
