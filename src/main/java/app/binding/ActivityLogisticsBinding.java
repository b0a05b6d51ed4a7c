/*
 * Keeps references to the logistics screen's views, filled once by the constructor and never
 * reassigned. getRoot returns the ConstraintLayout passed in as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the logistics screen: the tracking number with its copy button and the logistics steps.
 */
public final class ActivityLogisticsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The back control is split into an icon and a separate label. Each one is its own view and
     * may need its own handling.
     */
    public final ImageView backButton;
    public final TextView backLabel;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    /**
     * Also a ConstraintLayout, but held apart from rootView, so header-only changes do not touch
     * the whole screen.
     */
    public final ConstraintLayout header;

    /**
     * Does no lookup itself. The caller must already hold every child view, and each is stored
     * without checks.
     */
    public ActivityLogisticsBinding(ConstraintLayout rootView, ImageView backButton, TextView backLabel, LinearLayout contentLayout, RecyclerView recyclerView, TextView titleText, ConstraintLayout header) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.backLabel = backLabel;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.header = header;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
