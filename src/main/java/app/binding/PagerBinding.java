package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root with the pager ViewPager2 and indicatorLayout; getRoot
 * returns the root.
 */
public final class PagerBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ViewPager2 pager;
    public final LinearLayout indicatorLayout;
    public final RelativeLayout rlMap;

    /**
     * Arguments are positional: the ViewPager2 is sixth and indicatorLayout is last.
     */
    public PagerBinding(RelativeLayout rootView, RelativeLayout rlPage01, TextView textView, RelativeLayout rlMap, TextView tvEmail, ViewPager2 pager, LinearLayout indicatorLayout) {
        this.rootView = rootView;
        this.pager = pager;
        this.indicatorLayout = indicatorLayout;
        this.rlMap = rlMap;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
