/*
 * Loads the outline of one order and shows it in two lists: a horizontal strip backed by a
 * ContentListAdapter and a vertical section list backed by an OutlineAdapter with an extra header
 * view. onCreate reads the order id from the intent, moves the toolbar below the status bar, sets
 * up both lists and the back, confirm and feedback buttons, and then requests getOutlines with an
 * OutlineReviewCallback under this instance's tag. A scroll listener on the section list and an
 * OutlineScrollListener stored in the horizontal adapter are both built with this activity.
 * onDestroy cancels the tagged request and removes the scroll listener.
 */
package com.telvorix.mymemoir.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m_2;

import app.adapter.OutlineAdapter;
import app.api.ApiHelper;
import databinding.ActivityOutlineReviewBinding;
import app.ui.click.ActionClickListener;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.OutlineReviewCallback;
import app.memoir.ui.OutlineScrollListener;

import com.telvorix.mymemoir.retrofit.response.GetOutlineResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.mymemoir.widget.itemdecoration.VerticalDividerItemDecoration;
import com.xiaomi.push.e5_2;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import app.api.DeviceUtils;

/**
 * 大纲预览
 */
public class OutlineReviewActivity extends BaseActivity<ActivityOutlineReviewBinding>{
    /**
     * The default toString includes the identity hash, so each instance cancels only its own
     * queued request.
     */
    public final String tag = toString();
    public static final int ZERO_VALUE = 0;
    public String orderId;

    public ContentListAdapter horizontalAdapter;

    public OutlineAdapter sectionAdapter;

    public List outlines;

    /**
     * Kept in a field, unlike the horizontal list's layout manager, which is created inline and
     * not stored.
     */
    public LinearLayoutManager verticalLayoutManager;

    public e5_2 binding2;


    @Override
    public final ActivityOutlineReviewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492923, null, false);
        int id;
        // Stops at the first required view that is missing
        check:
        {
            id = 2131296376;
            ImageView backImage = (ImageView) DeviceUtils.findChildViewById(id, view);
            if (backImage == null) break check;
            id = 2131296390;
            if ((ConstraintLayout) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296569;
            TextView confirmText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (confirmText == null) break check;
            id = 2131296796;
            RecyclerView sectionRecycler = (RecyclerView) DeviceUtils.findChildViewById(id, view);
            if (sectionRecycler == null) break check;
            id = 2131296904;
            TextView feedbackText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (feedbackText == null) break check;
            id = 2131297018;
            RecyclerView horizontalRecycler = (RecyclerView) DeviceUtils.findChildViewById(id, view);
            if (horizontalRecycler == null) break check;
            id = 2131297073;
            if ((TextView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131297078;
            ConstraintLayout toolbarLayout = (ConstraintLayout) DeviceUtils.findChildViewById(id, view);
            if (toolbarLayout == null) break check;
            return new ActivityOutlineReviewBinding((ConstraintLayout) view, backImage, confirmText,
                    sectionRecycler, feedbackText, horizontalRecycler, toolbarLayout);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderId = getIntent().getStringExtra("extra_order_id");
        setStatusBarLight(false);
        ActivityOutlineReviewBinding binding = (ActivityOutlineReviewBinding) this.binding;

        // Adds the status-bar height as a top margin so the toolbar sits below the status bar. The
        // params must be MarginLayoutParams for the cast, and calling setLayoutParams again makes
        // the view request a layout with the new margin.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolbarLayout.getLayoutParams();
        params.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbarLayout.setLayoutParams(params);


        horizontalAdapter = new ContentListAdapter();

        // Horizontal strip; the decoration leaves an 8 dp transparent gap between items, converted
        // to pixels by dip2px.
        binding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.horizontalRecycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .size(CommonUtils.dip2px(8.0F))
                .color(Color.TRANSPARENT)
                .build());

        binding.horizontalRecycler.setAdapter(horizontalAdapter);
        sectionAdapter = new OutlineAdapter();

        // Vertical section list with a 20 dp transparent gap between items.
        verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.sectionRecycler.setLayoutManager(verticalLayoutManager);
        binding.sectionRecycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(CommonUtils.dip2px(20.0F))
                .color(Color.TRANSPARENT)
                .build());
        binding.sectionRecycler.setAdapter(sectionAdapter);

        binding.sectionRecycler.addOnScrollListener(scrollListener);

        binding2 = e5_2.t(getLayoutInflater());
        // Add the header view to the section list
        LinearLayout header = (LinearLayout) binding2.a;
        // headerViews can start as null, so the list is created on first use. notifyDataSetChanged
        // then makes the adapter rebind so the added header is shown.
        if (sectionAdapter.headerViews == null) {
            sectionAdapter.headerViews = new ArrayList<>();
        }
        sectionAdapter.headerViews.add(header);
        sectionAdapter.notifyDataSetChanged();


        binding.backImage.setOnClickListener(clickListener);
        binding.confirmText.setOnClickListener(clickListener);
        binding.feedbackText.setOnClickListener(clickListener);

        // Set before the outline request is queued; enqueue delivers its reply later, so this is
        // already in place when the callback runs.
        horizontalAdapter.data = new OutlineScrollListener(this, 0);

        ((TextView) binding2.b).setText(2131755335);
        // Queued once per onCreate under tag, so cancelRequests in onDestroy can drop it if the
        // screen closes before the reply arrives.
        OutlineReviewCallback callback = new OutlineReviewCallback(this, 0);
        Call<GetOutlineResponse> call = ApiHelper.getApiService()
                .getOutlines(orderId);
        ApiClient.getInstance().enqueue(call, callback, tag);
    }


    /**
     * Kept in a field so that onDestroy can remove the same instance that onCreate added.
     */
    public final m_2 scrollListener = new m_2(1, this);

    public final ActionClickListener clickListener = new ActionClickListener(15, this);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiClient.getInstance().cancelRequests(tag);
        ((ActivityOutlineReviewBinding) binding).sectionRecycler.removeOnScrollListener(scrollListener);

    }
}
