/*
 * Orders accessibility nodes by their screen bounds: top edge first, then left edge, then bottom,
 * then right edge. When isRtl is set, the left and right comparisons are reversed so the node
 * further right comes first. Both Rect fields are overwritten as scratch space on every compare,
 * so one instance must not be used by several threads at once.
 */
package app.accessibility;

import shape.FocusOwner;
import app.ui.node.AccessibilityNode;

import java.util.Comparator;
import android.graphics.Rect;

public final class FocusOrderComparator implements Comparator {
    public final boolean isRtl;
    public final FocusOwner owner;
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public FocusOrderComparator(boolean isRtl, FocusOwner owner) {
        this.isRtl = isRtl;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        AccessibilityNode node1 = (AccessibilityNode) o1;
        Rect rect1 = this.firstRect;
        node1.getBoundsInScreen(rect1);

        AccessibilityNode node2 = (AccessibilityNode) o2;
        Rect rect2 = this.secondRect;
        node2.getBoundsInScreen(rect2);

        if (rect1.top < rect2.top) {
            return -1;
        }
        if (rect1.top > rect2.top) {
            return 1;
        }

        if (rect1.left < rect2.left) {
            // For equal tops, lefts of 0 and 50 give -1 in LTR and 1 in RTL, so the node at 50
            // sorts first in RTL.
            return isRtl ? 1 : -1;
        }
        if (rect1.left > rect2.left) {
            return isRtl ? -1 : 1;
        }

        if (rect1.bottom < rect2.bottom) {
            return -1;
        }
        if (rect1.bottom > rect2.bottom) {
            return 1;
        }

        if (rect1.right < rect2.right) {
            return isRtl ? 1 : -1;
        }
        if (rect1.right > rect2.right) {
            return isRtl ? -1 : 1;
        }
        return 0;
    }
}
