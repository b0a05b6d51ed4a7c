/*
 * Builds the settings screen. It holds account, agreement, privacy, icp, cache-clearing and logout
 * items, a debug-only section, the cache size and a version label. onCreate registers a
 * start-for-result launcher whose results go to a DispatchListener. Clicks from six items go to
 * one shared SettingClickListener, and the back button goes to another instance. createBinding
 * inflates the layout and throws with the resource name of the first required view it fails to
 * find.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.SettingClickListener;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.FileUtil;
import com.telvorix.mymemoir.view.DashLine;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.binding.SettingBinding;

import app.api.DeviceUtils;

import app.input.DispatchListener;


import androidx.viewbinding.ViewBinding;

import config.AppConfig;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity<SettingBinding> {
    public static final int INITIAL_VALUE = 0;

    /**
     * Built with 0 and shared by all six tappable items. The back button uses a separate instance
     * built with 1.
     */
    public final SettingClickListener clickListener = new SettingClickListener(this, 0);
    /**
     * Registered in onCreate with a StartActivityForResult contract, so the result of any activity
     * launched through it is delivered to the DispatchListener built with 14.
     */
    public ActivityResultLauncher cancellationLauncher;

    @Override
    public final SettingBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492929, null, false);
        // i tracks the ID being resolved, so the exception names the first missing view. Three
        // lookups only check for presence: a LinearLayout, an ImageView and a DashLine, none of
        // which enter SettingBinding.
        int i = 2131296304;
        TextView view1 = (TextView) DeviceUtils.findChildViewById(2131296304, view);
        if (view1 != null) {
            i = 2131296345;
            if ((LinearLayout) DeviceUtils.findChildViewById(2131296345, view) != null) {
                i = 2131296349;
                TextView view2 = (TextView) DeviceUtils.findChildViewById(2131296349, view);
                if (view2 != null) {
                    i = 2131296354;
                    if ((ImageView) DeviceUtils.findChildViewById(2131296354, view) != null) {
                        i = 2131296395;
                        TextView view3 = (TextView) DeviceUtils.findChildViewById(2131296395, view);
                        if (view3 != null) {
                            i = 2131296427;
                            RelativeLayout layout = (RelativeLayout) DeviceUtils.findChildViewById(2131296427, view);
                            if (layout != null) {
                                i = 2131296487;
                                if ((DashLine) DeviceUtils.findChildViewById(2131296487, view) != null) {
                                    i = 2131296547;
                                    TextView view4 = (TextView) DeviceUtils.findChildViewById(2131296547, view);
                                    if (view4 != null) {
                                        i = 2131296680;
                                        TextView view5 = (TextView) DeviceUtils.findChildViewById(2131296680, view);
                                        if (view5 != null) {
                                            i = 2131296857;
                                            TextView view6 = (TextView) DeviceUtils.findChildViewById(2131296857, view);
                                            if (view6 != null) {
                                                i = 2131297078;
                                                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297078, view);
                                                if (toolbar != null) {
                                                    i = 2131297107;
                                                    LinearLayout layout1 = (LinearLayout) DeviceUtils.findChildViewById(2131297107, view);
                                                    if (layout1 != null) {
                                                        i = 2131297115;
                                                        TextView view7 = (TextView) DeviceUtils.findChildViewById(2131297115, view);
                                                        if (view7 != null) {
                                                            // The root is cast to RelativeLayout. Eleven
                                                            // arguments go to the constructor in its declared
                                                            // order.
                                                            return new SettingBinding((RelativeLayout) view, view1,
                                                                    view2, view3, layout, view4, view5, view6,
                                                                    toolbar, layout1, view7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // Registration has to happen before the activity is started, so it stays in onCreate.
        cancellationLauncher = registerForActivityResult(contract, new DispatchListener(14, this));

        ((SettingBinding) binding).toolbar.setOnBackClickListener(new SettingClickListener(this, 1));
        // debugLayout is visible only when AppConfig.isDebug returns true. Otherwise GONE takes it
        // out of layout, so it uses no space. The cache size below is computed and formatted once
        // per onCreate, and nothing else in this class recomputes it. The version label comes from
        // String.format with no arguments, which returns the literal unchanged, so the label is
        // fixed text.
        if (AppConfig.isDebug()) {
            ((SettingBinding) binding).debugLayout.setVisibility(View.VISIBLE);
        } else {
            ((SettingBinding) binding).debugLayout.setVisibility(View.GONE);
        }
        ((SettingBinding) binding).cacheSizeText.setText(FileUtil.FormatSize(CommonUtils.calculateCacheSize()));
        ((SettingBinding) binding).versionText.setText(String.format("当前版本v2.4.0"));
        ((SettingBinding) binding).clearCacheItem.setOnClickListener(clickListener);

        ((SettingBinding) binding).agreementItem.setOnClickListener(clickListener);
        ((SettingBinding) binding).logoutItem.setOnClickListener(clickListener);

        ((SettingBinding) binding).accountItem.setOnClickListener(clickListener);
        ((SettingBinding) binding).icpItem.setOnClickListener(clickListener);
        ((SettingBinding) binding).privacyItem.setOnClickListener(clickListener);
    }

}
