package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root holding a MaxHeightLinearLayout and a RecyclerView; getRoot returns the
 * frame, not mentorLl.
 */
public final class MaxHeightListBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final MaxHeightLinearLayout mentorLl;
    public final RecyclerView recyclerView;

    public MaxHeightListBinding(FrameLayout rootView, MaxHeightLinearLayout mentorLl, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.mentorLl = mentorLl;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
