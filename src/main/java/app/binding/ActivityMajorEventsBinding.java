/*
 * Wraps the major events screen's views in final fields set by the single constructor. getRoot
 * returns the RelativeLayout stored as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the major events screen: the entries and the confirm button.
 */
public final class ActivityMajorEventsBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * A TextView rather than a Button, so it only acts on taps once a listener is set on it.
     */
    public final TextView submitButton;
    public final RecyclerView recyclerView;
    public final ImmersiveToolbar toolbar;

    /**
     * Every argument is stored as given, and a null one shows up later as a failure at its first
     * use.
     */
    public ActivityMajorEventsBinding(RelativeLayout rootView, TextView submitButton, RecyclerView recyclerView, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
