/*
 * Lists the add-on items offered for one memoir package, shows the package price, and compares
 * selected items with their associated items in a dialog. onReadExtras supplies memoirsPackage,
 * and onCreate and onRestart only request the list when it is non-null, using the package id and
 * the shared tag. The adapter builds the order items, and buildAttachPairs turns them into
 * (selected, associated) pairs. showAttachCompareDialog displays those pairs in a dialog that is
 * created once and then reused. onStop cancels pending requests for the tag.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.ListAttachClickListener;
import app.memoir.ui.ListAttachDismissListener;
import app.memoir.ui.ResponseCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AttachAdapter;

import app.binding.ActivityAttachBinding;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;
import com.telvorix.mymemoir.retrofit.request.PackageIdRequest;
import com.telvorix.mymemoir.retrofit.response.ListAttachResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;


import app.dialog.AttachCompareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.net.ApiClient;

import app.input.DispatchListener;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;
import app.api.PushUtils;

public class ListAttachActivity extends BaseActivity<ActivityAttachBinding> {
    public static final int DEFAULT_VALUE;
    public AttachCompareDialog attachCompareDialog;
    /**
     * Deserialized from "extra_package"; when missing, neither the price nor the item list is
     * loaded.
     */
    public MemoirsPackageVo memoirsPackage;
    public AttachAdapter adapter;
    public ActivityResultLauncher orderLauncher;
    /**
     * Same string for every instance of this class, so cancelling by tag affects all of them.
     */
    public final String tag = getClass().getSimpleName();
    public boolean confirmed = false;
    /**
     * Handed to the adapter in onCreate as its item listener.
     */
    public final j_2 itemListener = new j_2(8, this);
    public final CallbackHub callbackHub = new CallbackHub(this);
    public final ListAttachDismissListener dismissListener = new ListAttachDismissListener(this);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The dialog is built once and kept in attachCompareDialog. Later calls swap in the new list,
     * reset position to 0 so paging starts at the first pair, and refresh the content. Only the
     * first call attaches callbackHub and the dismiss listener. Both paths end in show.
     */
    public final void showAttachCompareDialog(List attachPairList) {
        AttachCompareDialog compareDialog = attachCompareDialog;
        if (compareDialog != null) {
            compareDialog.items = attachPairList;
            compareDialog.position = 0;
            compareDialog.refreshContent();
        } else {
            (attachCompareDialog = new AttachCompareDialog(this, attachPairList, callbackHub))
                    .setOnDismissListener(dismissListener);
        }
        attachCompareDialog.show();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarLight(true);
        ActivityResultContracts.StartActivityForResult startContract = new ActivityResultContracts.StartActivityForResult();
        // Registered during onCreate because AndroidX launchers must be created before the
        // activity is started.
        orderLauncher = registerForActivityResult(startContract, new DispatchListener(11, this));
        ((ActivityAttachBinding) binding).toolbar.setOnBackClickListener(new ListAttachClickListener(this, 0));
        ((ActivityAttachBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityAttachBinding) binding).recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(8.0F))
                .colorResId(2131100482).build());
        AttachAdapter attachAdapter = new AttachAdapter(this);
        adapter = attachAdapter;
        attachAdapter.datePicker = itemListener;
        ((ActivityAttachBinding) binding).recyclerView.setAdapter(attachAdapter);
        ((ActivityAttachBinding) binding).recyclerView.setItemAnimator(null);
        ((ActivityAttachBinding) binding).submitLayout.setOnClickListener(new ListAttachClickListener(this, 1));
        MemoirsPackageVo memoirsPackage = this.memoirsPackage;
        if (memoirsPackage != null) {
            ((ActivityAttachBinding) binding).priceText.setText(getString(2131755337, memoirsPackage.getPriceString()));
            Integer id = this.memoirsPackage.getId();
            ResponseCallback callback = new ResponseCallback(9, this);
            Call<ListAttachResponse> call = PushUtils.getPackageApi().listAttachByPackageId(new PackageIdRequest(id));
            ApiClient.getInstance().enqueue(call, callback, tag);
        }
    }

    @Override
    public final void onReadExtras(Bundle bundle) {
        memoirsPackage = (MemoirsPackageVo) bundle.getSerializable("extra_package");
    }

    @Override
    public final ActivityAttachBinding createBinding() {
        // Same lookup pattern as the other bindings: id tracks the last child looked up, so the
        // exception names the first missing view. For example, if the RecyclerView is absent, id
        // is still 2131296362. The RelativeLayout at 2131296441 is checked but not kept.
        View view = getLayoutInflater().inflate(2131492916, null, false);
        int id = 2131296362;
        RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296362, view);
        if (recyclerView != null) {
            id = 2131296441;
            if ((RelativeLayout) DeviceUtils.findChildViewById(2131296441, view) != null) {
                id = 2131296497;
                TextView textView = (TextView) DeviceUtils.findChildViewById(2131296497, view);
                if (textView != null) {
                    id = 2131296851;
                    RelativeLayout submitLayout = (RelativeLayout) DeviceUtils.findChildViewById(2131296851, view);
                    if (submitLayout != null) {
                        id = 2131296856;
                        TextView priceText = (TextView) DeviceUtils.findChildViewById(2131296856, view);
                        if (priceText != null) {
                            id = 2131297075;
                            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                            if (toolbar != null) {
                                return new ActivityAttachBinding((RelativeLayout) view, recyclerView, textView,
                                        submitLayout, priceText, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Pairs each selected attach with an associated attach that is not itself selected.
    public final ArrayList buildAttachPairs() {
        // All pairing works on this snapshot of the adapter's current order items.
        ArrayList<OrderAttachGoodsItem> orderAttachGoodsItems = adapter.buildOrderItems();
        ArrayList<android.util.Pair> pairs = new ArrayList<>();
        for (OrderAttachGoodsItem attach2 : orderAttachGoodsItems) {
            // Items with no associated id, or whose associated id the adapter cannot resolve, are
            // skipped, so no pair is built for them.
            if (attach2.getAssociatedAttachId() == null || adapter.findAttachById(attach2.getAssociatedAttachId()) == null) {
                continue;
            }
            boolean exist2 = false;
            // A linear scan for an order item whose attachId equals the associated id; the nested
            // loops make the cost quadratic in the number of order items.
            for (OrderAttachGoodsItem orderAttach : orderAttachGoodsItems) {
                if (Objects.equals(orderAttach.getAttachId(), attach2.getAssociatedAttachId())) {
                    exist2 = true;
                    break;
                }
            }
            // A pair is added only when the associated item is not itself in the order. For
            // example, with order items A(associated B) and C(no association), and B not ordered,
            // the result is [(A, B)]. If B were also ordered, the result would be empty. Two items
            // that both point to B give two pairs.
            if (!exist2) {
                pairs.add(new android.util.Pair(adapter.findAttachById(attach2.getAttachId()),
                        adapter.findAttachById(attach2.getAssociatedAttachId())));
            }
        }
        return pairs;
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The list is fetched again only when a package is present and the adapter is empty, so a
        // list that loaded with zero items is requested on every restart.
        if (memoirsPackage != null && adapter.getItemCount() == 0) {
            Call<ListAttachResponse> call = PushUtils.getPackageApi()
                    .listAttachByPackageId(new PackageIdRequest(memoirsPackage.getId()));
            ApiClient.getInstance().enqueue(call, new ResponseCallback(9, this), tag);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pending list requests are dropped when the screen stops, and onRestart reissues them if
        // the list is still empty.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
