/*
 * Shows outlines for an order. onCreate sets up a horizontal list and a pager, then requests the
 * outlines by the order ID from the intent under this instance's tag. The list adapter is given a
 * listener built with this activity, and a page change callback is registered on the pager.
 * onDestroy cancels the request and unregisters that same callback.
 */
package com.telvorix.mymemoir.activity;

import app.api.ApiHelper;
import app.api.DeviceUtils;
import app.binding.ViewOutlineBinding;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.DraftReviewPagerAdapter;
import app.memoir.ui.OutlineScrollListener;
import app.memoir.ui.ResponseCallback;
import app.net.ApiClient;
import app.ui.click.ActionClickListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.mymemoir.retrofit.response.GetOutlineResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.VerticalDividerItemDecoration;

import java.util.List;

import retrofit2.Call;

public class ViewOutlineActivity extends BaseActivity<ViewOutlineBinding> {

    /**
     * Taken from this instance's toString; onCreate enqueues under it and onDestroy cancels under
     * it.
     */
    public final String tag = toString();
    public String orderId;
    public final static int UNSET_VALUE = 0;

    public List outlines;
    public ContentListAdapter outlineAdapter;
    public DraftReviewPagerAdapter pagerAdapter;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderId = getIntent().getStringExtra("extra_order_id");
        setStatusBarLight(false);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        marginLayoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(marginLayoutParams);
        binding.backButton.setOnClickListener(new ActionClickListener(19, this));
        outlineAdapter = new ContentListAdapter();
        // Horizontal and not reversed, so list items run left to right.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Divider width is 8 dp converted to pixels by dip2px; the color argument is UNSET_VALUE,
        // which is 0.
        binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(8.0f)).color(UNSET_VALUE).build());
        binding.recyclerView.setAdapter(outlineAdapter);
        // Kept in pagerAdapter and also set on the pager, so both refer to one instance.
        DraftReviewPagerAdapter draftReviewPagerAdapter = new DraftReviewPagerAdapter(this, this, 1);
        pagerAdapter = draftReviewPagerAdapter;
        binding.viewPager.setAdapter(draftReviewPagerAdapter);
        // The adapter's data field is assigned a listener built with this activity and index 1.
        outlineAdapter.data = new OutlineScrollListener(this, 1);
        // Adds the callback straight to the pager's page change callback list
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Enqueued last, once both adapters and the page callback are in place.
        Call<GetOutlineResponse> requestCall = ApiHelper.getApiService().getOutlines(orderId);
        ApiClient.getInstance().enqueue(requestCall, new ResponseCallback(17, this), tag);
    }

    @Override
    public final ViewOutlineBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492933, null, false);
        // missingId follows each of the five lookups so the exception names the first view not
        // found; the root must be a ConstraintLayout.
        int missingId = 2131296376;
        ImageView backButton = (ImageView) DeviceUtils.findChildViewById(2131296376, view);
        if (backButton != null) {
            missingId = 2131296524;
            ViewPager2 viewPager = (ViewPager2) DeviceUtils.findChildViewById(2131296524, view);
            if (viewPager != null) {
                missingId = 2131297018;
                RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131297018, view);
                if (recyclerView != null) {
                    missingId = 2131297073;
                    if (DeviceUtils.findChildViewById(2131297073, view) != null) {
                        missingId = 2131297078;
                        ConstraintLayout toolbar = (ConstraintLayout) DeviceUtils.findChildViewById(2131297078, view);
                        if (toolbar != null) {
                            return new ViewOutlineBinding((ConstraintLayout) view, backButton, viewPager, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Field initializers run when the activity is constructed, before onCreate, so this is already
     * non-null when onCreate registers it.
     */
    public final androidx.viewpager2.adapter.c_2 pageChangeCallback = new androidx.viewpager2.adapter.c_2(3, this);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiClient.getInstance().cancelRequests(tag);
        // Unregisters the same instance that onCreate registered.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
