package app.core;

import androidx.appcompat.widget.b2_2;

/**
 * Popup contract: show state, dismissal, preparation and access to its list view.
 */
public interface ListPopup {
    void dismiss();

    b2_2 getListView();

    boolean isShowing();

    void prepare();
}
