/*
 * Lists the genealogy members of an order and lets a member be saved. onCreate sets up a divided
 * list whose MultiTypeAdapter holds itemClickListener, shows the empty text only when the extras
 * say no genealogy exists, and then loads the list. Each onRestart loads it again because onStop
 * cancels every tagged call. loadMembers and saveMember both send through ApiClient with tag and
 * answer to GenealogyResponseCallback, built with 0 for the list and 1 for a save. Two result
 * launchers return the results of screens started from here to GenealogyResultCallback instances
 * built with 0 and 1.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.GenealogyClickListener;
import app.memoir.ui.GenealogyResponseCallback;
import app.memoir.ui.GenealogyResultCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.retrofit.request.GetGenealogyMemberDetailRequest;
import com.telvorix.mymemoir.retrofit.request.SaveGenealogyMemberRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.ListGenealogyMemberResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;

import binding.GenealogyBinding;

import app.adapter.MultiTypeAdapter;

import app.api.ApiHelper;

import app.net.ApiClient;


import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;

public class GenealogyActivity extends BaseActivity<GenealogyBinding> {
    public static final int NO_FLAG = 0;
    public static final int INITIAL_VALUE = 0;

    public MultiTypeAdapter adapter;

    public String orderId;

    /**
     * Read from the extra_exist_genealogy key. False makes the empty text visible and sends true
     * as the request flag in loadMembers.
     */
    public boolean isExist;

    public final String tag = this.getClass().getSimpleName();

    public boolean isLoading = false;
    public boolean isEmpty = false;
    public boolean isRefreshing = false;

    public MemoirsGenealogyMember member;
    public Integer relation;

    /**
     * Handed to the adapter through its extra field rather than attached to a view directly.
     */
    public final CallbackHub itemClickListener = new CallbackHub(this);

    public ActivityResultLauncher pickLauncher;
    public ActivityResultLauncher editLauncher;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLight(false);

        // Both launchers are registered during onCreate because registerForActivityResult must run
        // before the activity is started.
        ActivityResultContracts.StartActivityForResult request = new ActivityResultContracts.StartActivityForResult();
        pickLauncher = registerForActivityResult(request, new GenealogyResultCallback(this, 0));

        ActivityResultContracts.StartActivityForResult editRequest = new ActivityResultContracts.StartActivityForResult();
        editLauncher = registerForActivityResult(editRequest, new GenealogyResultCallback(this, 1));

        ((GenealogyBinding) binding).toolbar.setOnBackClickListener(new GenealogyClickListener(this, 0));
        ((GenealogyBinding) binding).addButton.setOnClickListener(new GenealogyClickListener(this, 1));

        ((GenealogyBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((GenealogyBinding) binding).recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .size(CommonUtils.dip2px(0.5f)).colorResId(2131099680).build());

        // extra is set before setAdapter, so it is already in place when the RecyclerView first
        // asks the adapter for rows.
        adapter = new MultiTypeAdapter(this, 1);
        adapter.extra = itemClickListener;
        ((GenealogyBinding) binding).recyclerView.setAdapter(adapter);

        ((GenealogyBinding) binding).emptyText.setVisibility(isExist ? View.GONE : View.VISIBLE);

        // Runs after the adapter is attached, so the first answer has a list to fill.
        loadMembers();
    }

    @Override
    public final void onReadExtras(Bundle extras) {
        orderId = extras.getString("extra_order_id");
        // A missing key gives null for orderId and false for isExist.
        isExist = extras.getBoolean("extra_exist_genealogy");
    }

    @Override
    public final GenealogyBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492910, null, false);
        int id = 2131296326;
        ImageView addButton = (ImageView) DeviceUtils.findChildViewById(2131296326, view);
        if (addButton != null) {
            id = 2131296497;
            TextView emptyText = (TextView) DeviceUtils.findChildViewById(2131296497, view);
            if (emptyText != null) {
                id = 2131296605;
                RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296605, view);
                if (recyclerView != null) {
                    id = 2131297075;
                    ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                    if (toolbar != null) {
                        return new GenealogyBinding((RelativeLayout) view, addButton, emptyText, recyclerView, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Sends member and relation under this screen's orderId. The answer goes to the callback built
     * with 1, and the call carries tag so that onStop can cancel it.
     */
    public final void saveMember(MemoirsGenealogyMember member,
                           Integer relation) {
        GenealogyResponseCallback callback = new GenealogyResponseCallback(this, 1);
        Call<BooleanResultResponse> call = ApiHelper.getApiService().saveGenealogyMember(
                new SaveGenealogyMemberRequest(orderId, relation, member));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    public final void loadMembers() {
        GenealogyResponseCallback callback = new GenealogyResponseCallback(this, 0);
        // The second request argument is the inverse of isExist: with isExist false it is sent as
        // true.
        Call<ListGenealogyMemberResponse> call = ApiHelper.getApiService()
                .getGenealogyMemberDetail(new GetGenealogyMemberDetailRequest(orderId, !isExist));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Requests cancelled in onStop are not kept, so the member list is fetched again.
        loadMembers();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A save or load still in flight is dropped here. Only the list load is repeated by
        // onRestart, not a save.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
