/*
 * Shows a paged, swipe-refreshable list of orders, filtered by a status taken from the fragment
 * arguments. onCreate reads the filter. setupViews wires the refresh layout, the list, its adapter
 * and the empty text. onResume (when armed) and onRefresh reset pageNumber and call fetchPage,
 * which enqueues a request for 10 items under tag with a ResponseCallback. onLoopBack reacts to
 * EventBus codes by clearing items, arming a reload or showing the empty text. onDestroyView
 * cancels pending requests and unregisters, undoing setupViews.
 */
package app.memoir.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.OrderAdapter;
import app.binding.ActivityPagedBinding;
import app.memoir.ui.ResponseCallback;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.request.PageAgencyOrderRequest;
import com.telvorix.mymemoir.retrofit.response.PageAgencyOrderResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.CustomSwipeRefreshLayout;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.mymemoir.widget.loadmorerv.LoadMoreRecycleView;


import app.input.DispatchListener;

import java.util.ArrayList;

import app.event.EventMessage;

import app.net.ApiClient;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

import app.api.ApiHelper;
import app.api.CommonUtils2;

import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import app.account.UserSession;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.api.DeviceUtils;

public class ProjectListFragment extends BaseBindingFragment<ActivityPagedBinding> implements SwipeRefreshLayout.OnRefreshListener {

    public static final int INITIAL_PAGE = 0;

    public final String tag;
    /**
     * Attached to the list as its load-more listener in setupViews.
     */
    public final DispatchListener loadMoreListener;

    /**
     * Page index sent with each request. It is reset to INITIAL_PAGE before every full reload.
     */
    public int pageNumber = INITIAL_PAGE;
    /**
     * A null value means no status filter. The value is read once in onCreate and then used for
     * the empty text and for every request.
     */
    public Integer statusFilter;
    public OrderAdapter adapter;

    public ProjectListFragment() {
        tag = getClass().getSimpleName();
        loadMoreListener = new DispatchListener(18, this);
    }

    @Override
    public final void setupViews() {
        // Paired with the unregister in onDestroyView(), so events arrive while the view exists,
        // also when it is recreated without a new onCreate().
        EventBus.getDefault().register(this);
        binding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        // The refresh spinner starts hidden and is shown only when the user pulls to refresh.
        binding.refreshLayout.setRefreshing(false);
        binding.refreshLayout.setOnRefreshListener(this);
        binding.orderList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.orderList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .size(CommonUtils.dip2px(12))
                .colorResId(R.color.transparent)
                .build());

        adapter = new OrderAdapter(getActivity());
        binding.orderList.setAdapter(adapter);
        binding.orderList.setOnLoadMoreListener(loadMoreListener);

        // With no filter the generic no-task text is shown; otherwise the status label is
        // formatted into a message naming that status.
        if(statusFilter == null) {
            binding.emptyText.setText(R.string.text_no_task);
        } else {
            binding.emptyText.setText(String.format("没有「%s」中的项目", CommonUtils2.getStatusLabel(statusFilter)));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loads only when a reload is armed. The flag is cleared before the login check, so a
        // resume while logged out uses up the armed reload without fetching.
        if (!showLoadingOnStart) {
            return;
        }
        showLoadingOnStart = false;

        if (!UserSession.isLoggedIn()) {
            return;
        }

        pageNumber = INITIAL_PAGE;
        fetchPage();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(2131492973, group, false);
        // Same pattern as other bindings: missingId tracks the child being checked so the
        // exception names the first absent view.
        int missingId = 2131296497;
        TextView view1 = (TextView) DeviceUtils.findChildViewById(2131296497, view);
        if (view1 != null) {
            missingId = 2131296790;
            LoadMoreRecycleView view2 = (LoadMoreRecycleView) DeviceUtils.findChildViewById(2131296790, view);
            if (view2 != null) {
                // The root view is itself the refresh layout, so the same object is passed both as
                // the binding root and as the refresh layout.
                CustomSwipeRefreshLayout layout = (CustomSwipeRefreshLayout) view;
                return new ActivityPagedBinding(layout, view1, view2, layout);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle args = getArguments();
        // This requires arguments to be set, or getArguments() returns null and the call throws.
        // If the key is missing, the result is null and the list is unfiltered.
        statusFilter = (Integer) args.getSerializable("extra_task_status");
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ApiClient.getInstance().cancelRequests(tag);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh always restarts from the first page.
        pageNumber = INITIAL_PAGE;
        fetchPage();
    }

    public final void fetchPage() {
        // The request asks for 10 items of page pageNumber, limited to statusFilter (null for all
        // statuses).
        final PageAgencyOrderRequest a = new PageAgencyOrderRequest(pageNumber, 10, statusFilter);
        final ResponseCallback cb = new ResponseCallback(20, this);
        final Call<PageAgencyOrderResponse> request = ApiHelper.getApiService().pageOrders(a);
        // Enqueued under tag so onDestroyView() cancels it.
        ApiClient.getInstance().enqueue(request, cb, tag);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(EventMessage message) {
        switch (message.code) {
            // Codes 1 and 3 discard the loaded items and arm a reload from the first page on the
            // next onResume(). notifyDataSetChanged runs only when something was actually removed.
            case 1:
            case 3:
                showLoadingOnStart = true;
                pageNumber = INITIAL_PAGE;
                ArrayList items = adapter.orders;
                if (items != null && !items.isEmpty()) {
                    items.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            // The first code 2 without an armed reload only arms one and leaves the views alone.
            // If the reload is already armed (for example after a code 1), the list is hidden and
            // the empty text shown.
            case 2:
                if (!showLoadingOnStart) {
                    showLoadingOnStart = true;
                    return;
                }

                binding.orderList.setVisibility(View.GONE);
                binding.emptyText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
