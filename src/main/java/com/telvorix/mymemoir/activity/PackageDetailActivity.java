/*
 * Shows one memoir package under a collapsing app bar header. onReadExtras takes a serialized
 * MemoirsPackageVo from the extras. onCreate wires back navigation and the title bar and app bar
 * hooks, then fills the photo, the title and four summary containers from that package.
 * createBinding inflates the layout and fails fast, naming the first required view it cannot find.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.PackageDetailOffsetListener;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.e_2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.binding.PackageDetailBinding;

import app.api.DeviceUtils;

import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;


/**
 * 回忆套餐详情
 * 详情
 */
public class PackageDetailActivity extends BaseActivity<PackageDetailBinding> {
    public static final int INITIAL_VALUE = 0;

    public MemoirsPackageVo memoirsPackage;

    @Override
    public final void onReadExtras(Bundle intent) {
        // getSerializable returns null when the key is absent, and onCreate checks for that before
        // reading any package field.
        memoirsPackage = (MemoirsPackageVo) intent.getSerializable("extra_package");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes false, unlike the other screens shown here, which pass true. After this, the back
        // listener, a task posted to the title bar and an app bar offset listener are attached.
        // View.post defers that task until the bar is attached and the main looper reaches it, so
        // it does not run inline. The offset listener is called whenever the header's vertical
        // offset changes as it collapses or expands.
        setStatusBarLight(false);


        ((PackageDetailBinding) binding).titleBar.setOnBackClickListener(view -> onBackPressed());

        ((PackageDetailBinding) binding).titleBar.post(new e_2(18, this));
        ((PackageDetailBinding) binding).appBarLayout.addOnOffsetChangedListener(new PackageDetailOffsetListener(this));

        if (memoirsPackage != null) {
            ((PackageDetailBinding) binding).photo.setImage(memoirsPackage.getPhotoUrl());
            ((PackageDetailBinding) binding).title.setText(memoirsPackage.getTitle());
            // Each summary string becomes its own TextView at 16sp in one fixed color, appended in
            // list order. The same pattern repeats below for the polishing, revision and goods
            // lists, each into its own container. Rows are only added here, never removed.
            for (String sItem : memoirsPackage.getInterviewSummary()) {
                TextView textView = new TextView(this);
                // COMPLEX_UNIT_SP makes the text size scale with the user's font-size setting.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(this,2131099660));
                textView.setText(sItem);
                ((PackageDetailBinding) binding).interviewContainer.addView(textView);
            }
            for (String sItem : memoirsPackage.getPolishingSummary()) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(this,2131099660));
                textView.setText(sItem);
                ((PackageDetailBinding) binding).polishingContainer.addView(textView);
            }

            for (String sItem : memoirsPackage.getRevisionSummary()) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(this,2131099660));
                textView.setText(sItem);
                ((PackageDetailBinding) binding).revisionContainer.addView(textView);
            }

            for (String sItem : memoirsPackage.getGoodsSummary()) {
                TextView textView = new TextView(this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTextColor(ContextCompat.getColor(this,2131099660));
                textView.setText(sItem);
                ((PackageDetailBinding) binding).goodsContainer.addView(textView);
            }
        }

    }

    @Override
    public final PackageDetailBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492925, null, false);
        // i tracks the ID being resolved. On any null lookup, control falls through to the throw,
        // which reports that resource's name.
        int i = 2131296344;
        AppBarLayout layout = (AppBarLayout) DeviceUtils.findChildViewById(2131296344, view);
        if (layout != null) {
            i = 2131296434;
            CollapsingToolbarLayout layout1 = (CollapsingToolbarLayout) DeviceUtils.findChildViewById(2131296434, view);
            if (layout1 != null) {
                i = 2131296612;
                LinearLayout layout2 = (LinearLayout) DeviceUtils.findChildViewById(2131296612, view);
                if (layout2 != null) {
                    i = 2131296620;
                    // This view is checked only for presence. It is not passed to
                    // PackageDetailBinding.
                    if ((LinearLayout) DeviceUtils.findChildViewById(2131296620, view) != null) {
                        i = 2131296648;
                        LinearLayout layout3 = (LinearLayout) DeviceUtils.findChildViewById(2131296648, view);
                        if (layout3 != null) {
                            i = 2131296800;
                            AImageView view1 = (AImageView) DeviceUtils.findChildViewById(2131296800, view);
                            if (view1 != null) {
                                i = 2131296804;
                                TextView view2 = (TextView) DeviceUtils.findChildViewById(2131296804, view);
                                if (view2 != null) {
                                    i = 2131296842;
                                    LinearLayout layout4 = (LinearLayout) DeviceUtils.findChildViewById(2131296842, view);
                                    if (layout4 != null) {
                                        i = 2131296905;
                                        LinearLayout layout5 = (LinearLayout) DeviceUtils.findChildViewById(2131296905, view);
                                        if (layout5 != null) {
                                            i = 2131297075;
                                            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                                            if (toolbar != null) {
                                                // The root is cast to RelativeLayout, so the
                                                // inflated layout's root must be one or a
                                                // ClassCastException follows. Ten arguments go to
                                                // the constructor in its declared order.
                                                return new PackageDetailBinding((RelativeLayout) view, layout, layout1,
                                                        layout2, layout3, view1, view2, layout4, layout5, toolbar);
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
        // getResourceName turns the failing ID into its package:type/entry name, so the crash
        // message identifies the view.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
