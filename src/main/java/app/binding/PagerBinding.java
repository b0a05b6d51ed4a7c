package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a RelativeLayout root with the inviteViewPaper ViewPager2 and ratingViewGroup; getRoot
 * returns the root.
 */
public final class PagerBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ViewPager2 inviteViewPaper;
    public final LinearLayout ratingViewGroup;

    /**
     * Arguments are positional: the ViewPager2 is sixth and ratingViewGroup is last.
     */
    public PagerBinding(RelativeLayout rootView, RelativeLayout rlPage01, TextView textView, RelativeLayout rlMap, TextView tvEmail, ViewPager2 inviteViewPaper, LinearLayout ratingViewGroup) {
        this.rootView = rootView;
        this.inviteViewPaper = inviteViewPaper;
        this.ratingViewGroup = ratingViewGroup;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
