/*
 * Switches the detail screen's title bar between an expanded look and a collapsed look as the app
 * bar scrolls, and sets the status bar style to match.
 */
package app.memoir.ui;

import app.binding.PackageDetailBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.PackageDetailActivity;

/**
 * 监听AppBarLayout的偏移变化，完全折叠时切换标题栏样式
 */
public final class PackageDetailOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final PackageDetailActivity activity;

    public PackageDetailOffsetListener(PackageDetailActivity packageDetailActivity) {
        this.activity = packageDetailActivity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int initialValue = PackageDetailActivity.INITIAL_VALUE;
        boolean collapsed;
        // The offset runs from 0 down to minus the total scroll range, so its absolute value
        // reaching the range means fully collapsed; with a range of 400, -400 collapses and -399
        // does not.
        if (Math.abs(offset) >= ((PackageDetailBinding) this.activity.binding).appBarLayout.getTotalScrollRange()) {
            ((PackageDetailBinding) this.activity.binding).titleBar.setBackgroundResource(R.color.g_white);
            ((PackageDetailBinding) this.activity.binding).titleBar.setBackIcon(R.mipmap.back_black);
            ((PackageDetailBinding) this.activity.binding).titleBar.setTitle(this.activity.memoirsPackage.getTitle());
            collapsed = true;
        } else {
            ((PackageDetailBinding) this.activity.binding).titleBar.setBackgroundResource(R.color.transparent);
            ((PackageDetailBinding) this.activity.binding).titleBar.setBackIcon(R.mipmap.back_white);
            ((PackageDetailBinding) this.activity.binding).titleBar.setTitle("");
            collapsed = false;
        }
        // Runs on every offset change, so the status bar is set again even when the state has not
        // flipped.
        this.activity.setStatusBarLight(collapsed);
    }
}
