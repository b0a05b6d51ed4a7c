/*
 * Shows one order's detail on the agency side: a four-column progress grid and six action rows
 * that start disabled. onReadExtras takes the order id, and onCreate wires the views with a single
 * shared AgencyOrderClickListener. onResume requests the order detail every time the page comes to
 * the front, and OrderDetailCallback receives the response. setLayoutEnabled switches a row and
 * its direct children together. Requests tagged with the class name are cancelled in onDestroy,
 * not when the page stops.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.AgencyOrderClickListener;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.OrderDetailCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TaskProgressAdapter;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.AgencyOrderDetailResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.GridDividerItemDecoration;

import app.binding.OrderDetailBinding;

import app.api.ApiHelper;
import app.api.DeviceUtils;

import app.net.ApiClient;

import androidx.viewbinding.ViewBinding;

import retrofit2.Call;
import app.api.DeviceUtils;

/**
 * 机构端订单详情页面
 */
public class AgencyOrderDetailActivity extends BaseActivity<OrderDetailBinding> {

    /**
     * Tag used for the detail request and for cancelling it in onDestroy.
     */
    public final String tag = this.getClass().getSimpleName();
    /**
     * Shared by all six action rows, so it must tell them apart by the clicked view.
     */
    public final AgencyOrderClickListener clickListener = new AgencyOrderClickListener(this, 0);

    public TaskProgressAdapter orderItemAdapter;
    public int statusCode;
    public String orderId;
    public int orderStatus;

    public boolean isExpanded;
    public boolean isPaid;
    public boolean hasPayment;
    public boolean isLoading;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);

        // 返回按钮
        ((OrderDetailBinding) binding).toolbar.setOnBackClickListener(new AgencyOrderClickListener(this, 1));

        ((OrderDetailBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        ((OrderDetailBinding) binding).recyclerView.addItemDecoration(
                new GridDividerItemDecoration(0, CommonUtils.dip2px(4.0F), false));
        ((OrderDetailBinding) binding).recyclerView.setNestedScrollingEnabled(false);
        orderItemAdapter = new TaskProgressAdapter(this);
        ((OrderDetailBinding) binding).recyclerView.setAdapter(orderItemAdapter);

        // 点击事件
        ((OrderDetailBinding) binding).layoutExtraTask.setOnClickListener(clickListener);
        ((OrderDetailBinding) binding).layoutFillIn.setOnClickListener(clickListener);
        ((OrderDetailBinding) binding).layoutChronicle.setOnClickListener(clickListener);
        ((OrderDetailBinding) binding).layoutOutline.setOnClickListener(clickListener);
        ((OrderDetailBinding) binding).layoutInterview.setOnClickListener(clickListener);
        ((OrderDetailBinding) binding).layoutEdit.setOnClickListener(clickListener);

        // 默认禁用各个Layout
        setLayoutEnabled(((OrderDetailBinding) binding).layoutFillIn, false);
        // All six rows are disabled after their listeners are attached. A disabled view fires no
        // click, so taps do nothing until setLayoutEnabled(row, true) is called.
        setLayoutEnabled(((OrderDetailBinding) binding).layoutExtraTask, false);
        setLayoutEnabled(((OrderDetailBinding) binding).layoutEdit, false);
        setLayoutEnabled(((OrderDetailBinding) binding).layoutChronicle, false);
        setLayoutEnabled(((OrderDetailBinding) binding).layoutOutline, false);
        setLayoutEnabled(((OrderDetailBinding) binding).layoutInterview, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 获取订单详情
        String orderId = this.orderId;
        OrderDetailCallback callback = new OrderDetailCallback(this, 0);
        // Runs on every resume, so returning from a child page reloads the detail.
        Call<AgencyOrderDetailResponse> call = ApiHelper.getApiService()
                .getOrderDetail(new OrderIdRequest(orderId));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onReadExtras(Bundle bundle) {
        orderId = bundle.getString("extra_order_id");
    }

    @Override
    public final OrderDetailBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // id tracks the view being looked up, so the exception names the first missing one among
        // the fourteen required.
        int id = 2131296327;
        RelativeLayout firstRow = (RelativeLayout) DeviceUtils.findChildViewById(2131296327, view);
        if (firstRow != null) {
            id = 2131296328;
            TextView firstText = (TextView) DeviceUtils.findChildViewById(2131296328, view);
            if (firstText != null) {
                id = 2131296522;
                RelativeLayout secondRow = (RelativeLayout) DeviceUtils.findChildViewById(2131296522, view);
                if (secondRow != null) {
                    id = 2131296523;
                    TextView secondText = (TextView) DeviceUtils.findChildViewById(2131296523, view);
                    if (secondText != null) {
                        id = 2131296650;
                        RelativeLayout thirdRow = (RelativeLayout) DeviceUtils.findChildViewById(2131296650, view);
                        if (thirdRow != null) {
                            id = 2131296651;
                            TextView thirdText = (TextView) DeviceUtils.findChildViewById(2131296651, view);
                            if (thirdText != null) {
                                id = 2131296686;
                                RelativeLayout fourthRow = (RelativeLayout) DeviceUtils.findChildViewById(2131296686,
                                        view);
                                if (fourthRow != null) {
                                    id = 2131296687;
                                    TextView fourthText = (TextView) DeviceUtils.findChildViewById(2131296687, view);
                                    if (fourthText != null) {
                                        id = 2131296792;
                                        RelativeLayout fifthRow = (RelativeLayout) DeviceUtils
                                                .findChildViewById(2131296792, view);
                                        if (fifthRow != null) {
                                            id = 2131296863;
                                            LinearLayout listContainer = (LinearLayout) DeviceUtils
                                                    .findChildViewById(2131296863, view);
                                            if (listContainer != null) {
                                                id = 2131296865;
                                                RecyclerView recyclerView = (RecyclerView) DeviceUtils
                                                        .findChildViewById(2131296865, view);
                                                if (recyclerView != null) {
                                                    id = 2131297075;
                                                    ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils
                                                            .findChildViewById(2131297075, view);
                                                    if (toolbar != null) {
                                                        id = 2131297120;
                                                        TextView standaloneText = (TextView) DeviceUtils
                                                                .findChildViewById(2131297120, view);
                                                        if (standaloneText != null) {
                                                            id = 2131297139;
                                                            RelativeLayout sixthRow = (RelativeLayout) DeviceUtils
                                                                    .findChildViewById(2131297139, view);
                                                            if (sixthRow != null) {
                                                                id = 2131297140;
                                                                TextView sixthText = (TextView) DeviceUtils
                                                                        .findChildViewById(2131297140, view);
                                                                if (sixthText != null) {
                                                                    // The root is cast to RelativeLayout, and every
                                                                    // looked-up view is passed in lookup order.
                                                                    return new OrderDetailBinding((RelativeLayout) view,
                                                                            firstRow, firstText, secondRow, secondText,
                                                                            thirdRow, thirdText, fourthRow, fourthText,
                                                                            fifthRow, listContainer, recyclerView,
                                                                            toolbar, standaloneText, sixthRow,
                                                                            sixthText);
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
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 设置RelativeLayout及其所有子元素的启用状态
     */
    public final void setLayoutEnabled(RelativeLayout layout, boolean enabled) {
        // Only direct children are changed. Deeper descendants keep their own enabled state.
        layout.setEnabled(enabled);
        int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            layout.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling only here lets a detail request finish while the page is merely stopped.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
