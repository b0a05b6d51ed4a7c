/*
 * Shows the chronicle entries of one order in a vertical list. onReadExtras stores the order id,
 * and loadChronicles sends it to the listChronicles endpoint, queuing the call under this
 * activity's tag. onCreate performs the first load and onRestart repeats it, while onStop cancels
 * whatever is still queued under the tag. Results from screens started through the launcher and
 * item events from the adapter are each given their own MajorEventsResultCallback bound to this
 * activity.
 */
package com.telvorix.mymemoir.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChronicleAdapter;
import app.api.ApiHelper;
import app.binding.ActivityMajorEventsBinding;
import app.ui.click.ActionClickListener;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.MajorEventsResultCallback;
import app.memoir.ui.ResponseCallback;


import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.ListChronicleResponse;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;

/**
 * 纪事审核
 */
public class MajorEventsReviewActivity extends BaseActivity<ActivityMajorEventsBinding>{
    /**
     * Request tag from the class's simple name, so every instance of this class uses the same
     * string and cancelRequests(tag) matches calls queued by any of them.
     */
    public final String tag = getClass().getSimpleName();

    public static final int ZERO_VALUE = 0;

    public ChronicleAdapter adapter;

    public String orderId;

    /**
     * Registered in onCreate; AndroidX requires registerForActivityResult to run before the
     * activity reaches the started state, so the registration cannot move to a later lifecycle
     * method.
     */
    public ActivityResultLauncher launcher;

    @Override
    public final ActivityMajorEventsBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492920, null, false);
        int id;
        // Stops at the first required view that is missing
        check:
        {
            id = 2131296437;
            TextView tipText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (tipText == null) break check;
            id = 2131296550;
            RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(id, view);
            if (recyclerView == null) break check;
            id = 2131297075;
            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(id, view);
            if (toolbar == null) break check;
            // The root is cast to RelativeLayout, so the layout's root view must be one or this
            // cast fails.
            return new ActivityMajorEventsBinding((RelativeLayout) view, tipText, recyclerView, toolbar);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        ActivityMajorEventsBinding binding = (ActivityMajorEventsBinding) this.binding;

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MajorEventsResultCallback(MajorEventsReviewActivity.this));

        binding.toolbar.setOnBackClickListener(new ActionClickListener(13, this));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ChronicleAdapter(this);
        // The adapter gets a separate MajorEventsResultCallback instance from the one passed to
        // the launcher, though both are bound to this activity.
        adapter.listener = new MajorEventsResultCallback(MajorEventsReviewActivity.this);
        binding.recyclerView.setAdapter(adapter);


        binding.submitButton.setVisibility(View.GONE);
        // The first load starts here. A request cancelled in onStop is reissued in onRestart
        // when the activity comes back.
        loadChronicles();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        loadChronicles();
    }

    @Override
    public final void onReadExtras(Bundle extras) {
        // getString returns null when the extra is absent, and loadChronicles then builds its
        // OrderIdRequest with a null id.
        orderId = extras.getString("extra_order_id");
    }

    /**
     * Builds a new Call and a new ResponseCallback on each run, because a Retrofit Call can be
     * executed only once and this method runs again from onRestart.
     */
    public final void loadChronicles() {
        ResponseCallback callback = new ResponseCallback(12, this);
        Call<ListChronicleResponse> call = ApiHelper.getApiService()
                .listChronicles(new OrderIdRequest(orderId));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApiClient.getInstance().cancelRequests(tag);
    }
}
