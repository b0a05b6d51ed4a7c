/*
 * Holds the interview list's views: a RecyclerView for the question groups, a plain textView, the
 * primary and secondary buttons and the toolbar. getRoot returns the root ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the interview list: the question groups and the two buttons under them.
 */
public final class ActivityInterviewListBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Named by role only; the binding holds no text or click handling for either button.
     */
    public final TextView primaryButton;
    public final TextView textView;
    public final RecyclerView recyclerView;
    public final TextView secondaryButton;
    public final ImmersiveToolbar toolbar;

    public ActivityInterviewListBinding(ConstraintLayout rootView, TextView primaryButton, TextView textView, RecyclerView recyclerView, TextView secondaryButton, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.textView = textView;
        this.recyclerView = recyclerView;
        this.secondaryButton = secondaryButton;
        this.toolbar = toolbar;
    }

    /**
     * Always returns the ConstraintLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
