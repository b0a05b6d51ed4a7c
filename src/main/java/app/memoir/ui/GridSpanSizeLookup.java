/*
 * Makes the first two grid positions take two spans each and every later position one span.
 */
package app.memoir.ui;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    @Override
    public int getSpanSize(int positionOffset) {
        if (positionOffset < 2) {
            return 2;
        } else {
            return 1;
        }
    }
}
