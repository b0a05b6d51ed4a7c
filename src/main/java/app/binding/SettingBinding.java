/*
 * Stores the settings screen's views in final fields set once in the constructor; getRoot returns
 * the RelativeLayout root. Five of the six items are single TextView rows. Cache clearing is a
 * RelativeLayout row with cacheSizeText as a separate view, debugLayout is a LinearLayout block,
 * and versionText holds the version line.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the settings screen: its items (account cancellation, the ICP record, cache, the user
 * agreement, logout, privacy), the cache size, the version and the debug block.
 */
public final class SettingBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView accountItem;
    public final TextView icpItem;
    public final TextView cacheSizeText;
    public final RelativeLayout clearCacheItem;
    public final TextView agreementItem;
    public final TextView logoutItem;
    public final TextView privacyItem;
    public final ImmersiveToolbar toolbar;
    public final LinearLayout debugLayout;
    public final TextView versionText;

    /**
     * Seven of the ten children are TextView and several sit side by side, so the argument order
     * alone decides which row each field points to.
     */
    public SettingBinding(RelativeLayout rootView, TextView accountItem, TextView icpItem, TextView cacheSizeText, RelativeLayout clearCacheItem, TextView agreementItem, TextView logoutItem, TextView privacyItem, ImmersiveToolbar toolbar, LinearLayout debugLayout, TextView versionText) {
        this.rootView = rootView;
        this.accountItem = accountItem;
        this.icpItem = icpItem;
        this.cacheSizeText = cacheSizeText;
        this.clearCacheItem = clearCacheItem;
        this.agreementItem = agreementItem;
        this.logoutItem = logoutItem;
        this.privacyItem = privacyItem;
        this.toolbar = toolbar;
        this.debugLayout = debugLayout;
        this.versionText = versionText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
