/*
 * Holds one project row's six text views and its ConstraintLayout root in final fields set once by
 * the constructor, so each row's name, phone, type, status, progress and time can be set without
 * searching the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one project row: name, phone, type, status, progress and creation time.
 */
public final class OrderItemBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final TextView progressText;
    public final TextView mobileText;
    public final TextView nameText;
    public final TextView createTimeText;
    public final TextView typeText;
    public final TextView statusText;

    /**
     * All six text parameters are TextView, so the compiler cannot catch two swapped arguments;
     * keep the call in this order.
     */
    public OrderItemBinding(ConstraintLayout root, TextView progressText, TextView mobileText, TextView nameText, TextView createTimeText, TextView typeText, TextView statusText) {
        this.root = root;
        this.progressText = progressText;
        this.mobileText = mobileText;
        this.nameText = nameText;
        this.createTimeText = createTimeText;
        this.typeText = typeText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
