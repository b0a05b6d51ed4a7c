/*
 * Routes a click on one slot of an IllustrationView to a static dispatcher, passing the view, the
 * slot position and the clicked widget. Kind 0 selects add, 1 add-description, 2 delete, and any
 * other value change.
 */
package com.telvorix.mymemoir.widget;

import android.view.View;

/**
 * Click listener for an {@link IllustrationView} slot; {@code kind} selects which action is dispatched.
 */
public final class IllustrationClickListener implements View.OnClickListener {
    public final int kind;
    public final IllustrationView view;
    public final int position;

    public IllustrationClickListener(IllustrationView view, int position, int kind) {
        this.kind = kind;
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View widget) {
        // The position is fixed when the listener is built, so it always reports the slot it was
        // created for.
        switch (kind) {
            case 0:
                IllustrationView.dispatchAddClick(view, position, widget);
                return;
            case 1:
                IllustrationView.dispatchAddDescClick(view, position, widget);
                return;
            case 2:
                IllustrationView.dispatchDeleteClick(view, position, widget);
                return;
            default:
                IllustrationView.dispatchChangeClick(view, position, widget);
        }
    }
}
