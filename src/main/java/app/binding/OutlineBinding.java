/*
 * Stores one outline group's root, title, tip and clue list in final fields set once in the
 * constructor; getRoot returns that root to whatever attaches the group.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one outline group: its title, tip and clue list.
 */
public final class OutlineBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final RecyclerView clueList;
    public final TextView tipText;
    public final TextView titleText;

    /**
     * tipText and titleText share a type, so their order in the call matters.
     */
    public OutlineBinding(ConstraintLayout root, RecyclerView clueList, TextView tipText, TextView titleText) {
        this.root = root;
        this.clueList = clueList;
        this.tipText = tipText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
