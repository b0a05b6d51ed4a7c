/*
 * Keeps a horizontal tab strip in step with a ViewPager2. When a page is selected, the matching
 * tab is marked, the tab list is redrawn, and the list scrolls so that tab sits in the centre.
 */
package androidx.viewpager2.adapter;

import com.telvorix.mymemoir.activity.ViewOutlineActivity;
import com.telvorix.mymemoir.utils.ViewUtils;
import androidx.viewpager2.widget.ViewPager2;
import app.memoir.ui2.HomeFragment;

/**
 * The app's page listener; kind picks the screen. The shown page becomes the selected tab: 3 in
 * the outline view, 4 on Home.
 */
public final class c_2 extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object target;

    public c_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        // Any kind other than 3 or 4 ignores page changes.
        if (kind == 3) {
            ViewOutlineActivity activity = (ViewOutlineActivity) target;
            // The page position is used directly as the tab index, so the tabs and pages must have
            // the same order and count.
            activity.outlineAdapter.selectedPosition = position;
            activity.outlineAdapter.notifyDataSetChanged();
            ViewUtils.scrollToPositionWithHorizontalCenter(activity.binding.recyclerView, position, true);
        } else if (kind == 4) {
            HomeFragment home = (HomeFragment) target;
            home.tabAdapter.selectedIndex = position;
            home.tabAdapter.notifyDataSetChanged();
            ViewUtils.scrollToPositionWithHorizontalCenter(home.binding.tabList, position, true);
        }
    }
}
