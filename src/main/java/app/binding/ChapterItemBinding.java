/*
 * Keeps one chapter row's views in final fields set by the constructor. getRoot returns the
 * ConstraintLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one chapter of the table of contents: its title, a divider and its sections.
 */
public final class ChapterItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView titleText;
    /**
     * A plain View, used only for its visibility and size, not for content.
     */
    public final View divider;
    public final RecyclerView sectionList;

    /**
     * Stores the four views as given, with no checks.
     */
    public ChapterItemBinding(ConstraintLayout rootView, TextView titleText, View divider, RecyclerView sectionList) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.divider = divider;
        this.sectionList = sectionList;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
