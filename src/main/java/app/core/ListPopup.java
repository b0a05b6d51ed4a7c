/*
 * Lets callers prepare, check, read the ListView of and dismiss any list popup.
 */
package app.core;

import android.widget.ListView;

public interface ListPopup {
    void dismiss();

    ListView getListView();

    boolean isShowing();

    void prepare();
}
