/*
 * Pages through an order's draft in a ViewPager2 that the user cannot swipe, under a header with a
 * back button. onCreate reads the order id, pads the header below the status bar and installs the
 * pager adapter. It then enqueues a getIndex request for the order under this instance's tag, so
 * onDestroy can cancel it. The header starts hidden, and setHeaderVisibility shows, hides or
 * toggles it.
 */
package com.telvorix.mymemoir.activity;

import androidx.viewbinding.ViewBinding;
import app.ui.click.ActionClickListener;
import app.memoir.ui2.ClipEdge;
import databinding.DraftReviewBinding;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.DraftReviewPagerAdapter;
import app.memoir.ui.ResponseCallback;
import app.api.ApiHelper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.GetIndexResponse;
import com.telvorix.mymemoir.utils.CommonUtils;

import retrofit2.Call;
import app.api.DeviceUtils;

public class DraftReviewActivity extends BaseActivity<DraftReviewBinding> implements ClipEdge {
    public static final int ZERO_VALUE = 0;
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public String orderId;
    public DraftReviewPagerAdapter pagerAdapter;
    public GetIndexResponse indexResponse;
    /**
     * Instance-based tag for the getIndex request, cancelled in onDestroy.
     */
    public final String tag = toString();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderId = getIntent().getStringExtra("extra_order_id");
        setStatusBarLight(true);
        ((DraftReviewBinding) this.binding).header.setPaddingRelative(0, CommonUtils.getStatusBarHeight(this), 0, 0);
        ((DraftReviewBinding) this.binding).backButton.setOnClickListener(new ActionClickListener(7, this));
        // The adapter is installed with user swiping turned off, so pages change only when code
        // moves the pager.
        this.pagerAdapter = new DraftReviewPagerAdapter(this, this, 0);
        ((DraftReviewBinding) this.binding).pager.setUserInputEnabled(false);
        ((DraftReviewBinding) this.binding).pager.setAdapter(this.pagerAdapter);
        String orderId = this.orderId;
        ResponseCallback callback = new ResponseCallback(4, this);
        // The request is enqueued under tag so the cancel in onDestroy can reach it. The header is
        // hidden right afterwards and stays hidden until setHeaderVisibility is called.
        Call<GetIndexResponse> call = ApiHelper.getApiService().getIndex(new OrderIdRequest(orderId));
        ApiClient.getInstance().enqueue(call, callback, this.tag);
        ((DraftReviewBinding) this.binding).header.setVisibility(View.GONE);
    }

    @Override
    public final DraftReviewBinding createBinding() {
        // Looks up the three required views, tracking the current id in i so a missing view is
        // named in the exception.
        View inflate = getLayoutInflater().inflate(R.layout.activity_draft_review, (ViewGroup) null, false);
        int i = R.id.back_button;
        ImageView imageView = (ImageView) DeviceUtils.findChildViewById(R.id.back_button, inflate);
        if (imageView != null) {
            i = R.id.pager;
            ViewPager2 viewPager2 = (ViewPager2) DeviceUtils.findChildViewById(R.id.pager, inflate);
            if (viewPager2 != null) {
                i = R.id.widget_header;
                ConstraintLayout constraintLayout = (ConstraintLayout) DeviceUtils.findChildViewById(R.id.widget_header, inflate);
                if (constraintLayout != null) {
                    return new DraftReviewBinding((ConstraintLayout) inflate, imageView, viewPager2, constraintLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    // A negative value toggles the header, any other value is used as its visibility
    public final void setHeaderVisibility(int show) {
        // When toggling, a visible header becomes GONE, and a header that is GONE or INVISIBLE
        // becomes VISIBLE. For example, -1 on a hidden header shows it, and a second -1 hides it
        // again.
        if (show < 0) {
            if (((DraftReviewBinding) this.binding).header.getVisibility() == 0) {
                ((DraftReviewBinding) this.binding).header.setVisibility(View.GONE);
                return;
            } else {
                ((DraftReviewBinding) this.binding).header.setVisibility(View.VISIBLE);
                return;
            }
        }
        ((DraftReviewBinding) this.binding).header.setVisibility(show);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiClient.getInstance().cancelRequests(this.tag);
    }
}
