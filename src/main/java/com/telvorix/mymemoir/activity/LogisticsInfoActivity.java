/*
 * Shows the shipment tracking details of one order. onCreate reads the order id straight from the
 * launching intent, pushes the header below the status bar, and attaches the list adapter. It sets
 * one shared listener on the back icon and its label, then requests the express details under a
 * tag unique to this instance. onDestroy cancels requests with that tag, so the request keeps
 * running while the screen is only stopped.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.ResponseCallback;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExpressInfoAdapter;

import app.binding.ActivityLogisticsBinding;

import app.ui.click.ActionClickListener;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.GetExpressDetailResponse;
import com.telvorix.mymemoir.utils.CommonUtils;


import app.net.ApiClient;

import retrofit2.Call;
import app.api.DeviceUtils;
import app.api.ApiServiceProvider;

public class LogisticsInfoActivity extends BaseActivity<ActivityLogisticsBinding> {
    public static final int initialValue = 0;
    public static final int DEFAULT_VALUE;
    public String orderId;
    public String expressNumber;
    public ExpressInfoAdapter adapter;
    /**
     * Object.toString gives the class name plus this object's hash code, so the tag differs
     * between instances and cancelling only affects this screen's request.
     */
    public final String tag = toString();
    /**
     * One listener instance handles both the back icon and the back label.
     */
    public final ActionClickListener clickListener = new ActionClickListener(12, this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read from getIntent rather than onReadExtras; getStringExtra returns null when the extra
        // is missing, and that null goes into the request.
        this.orderId = getIntent().getStringExtra("extra_order_id");
        setStatusBarLight(true);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) ((ActivityLogisticsBinding) binding).header.getLayoutParams();
        // The margin equals the status bar height, and it is applied by setting the params back on
        // the header.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        ((ActivityLogisticsBinding) binding).header.setLayoutParams(layoutParams);
        adapter = new ExpressInfoAdapter();
        ((ActivityLogisticsBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityLogisticsBinding) binding).recyclerView.setAdapter(adapter);
        View backButton = ((ActivityLogisticsBinding) binding).backButton;
        ActionClickListener listener = clickListener;
        backButton.setOnClickListener(listener);
        ((ActivityLogisticsBinding) binding).backLabel.setOnClickListener(listener);
        String orderId = this.orderId;
        ResponseCallback callback = new ResponseCallback(11, this);
        // The response is handled by the ResponseCallback built with 11 and this activity, which
        // is where the adapter would receive the data.
        Call<GetExpressDetailResponse> call = ApiServiceProvider.getService().getExpressDetail(new OrderIdRequest(orderId));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final ActivityLogisticsBinding createBinding() {
        // Children are looked up in order while id tracks the last one tried, so the exception
        // names the first missing view. For example, if backLabel is absent, id is 2131296461.
        View view = getLayoutInflater().inflate(2131492919, null, false);
        int id = 2131296376;
        ImageView backButton = (ImageView) DeviceUtils.findChildViewById(2131296376, view);
        if (backButton != null) {
            id = 2131296461;
            TextView backLabel = (TextView) DeviceUtils.findChildViewById(2131296461, view);
            if (backLabel != null) {
                id = 2131296559;
                LinearLayout layout = (LinearLayout) DeviceUtils.findChildViewById(2131296559, view);
                if (layout != null) {
                    id = 2131296560;
                    RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296560, view);
                    if (recyclerView != null) {
                        id = 2131296561;
                        TextView textView = (TextView) DeviceUtils.findChildViewById(2131296561, view);
                        if (textView != null) {
                            id = 2131297078;
                            ConstraintLayout header = (ConstraintLayout) DeviceUtils.findChildViewById(2131297078, view);
                            if (header != null) {
                                return new ActivityLogisticsBinding((ConstraintLayout) view, backButton, backLabel,
                                        layout, recyclerView, textView, header);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling only in onDestroy means an in-flight request survives onStop and can still
        // deliver after the screen returns.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
