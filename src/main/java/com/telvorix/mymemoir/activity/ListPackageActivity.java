/*
 * Loads the available memoir packages into a list and shows the photo and price of the chosen one.
 * onCreate registers a result launcher, wires one shared click listener to both action buttons and
 * disables them, sets up the adapter with its item listener, and requests the package list under
 * the shared tag. selectPackage records the choice and updates the photo and price views. onStop
 * cancels pending requests, and onRestart requests the list again while packages is still null.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.PackageListClickListener;
import app.memoir.ui.ResponseCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PackageAdapter;

import app.binding.ActivityPackageBinding;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.ListPackageResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;


import java.util.List;

import app.net.ApiClient;

import app.input.DispatchListener;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;
import app.api.PushUtils;

public class ListPackageActivity extends BaseActivity<ActivityPackageBinding> {
    public static final int initialValue = 0;
    public static final int DEFAULT_VALUE;
    public ActivityResultLauncher launcher;
    public PackageAdapter adapter;
    public MemoirsPackageVo selectedPackage;
    /**
     * Null until a package list has been stored; onRestart treats null as "not loaded yet".
     */
    public List packages;
    /**
     * getSimpleName is identical for every instance, so cancelRequests(tag) matches requests from
     * any instance of this class.
     */
    public final String tag = getClass().getSimpleName();
    public final j_2 itemListener = new j_2(9, this);
    /**
     * The same listener instance serves both buttonA and buttonB.
     */
    public final PackageListClickListener clickListener = new PackageListClickListener(this, 0);

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Static and given the activity explicitly. memoirsPackageVo is dereferenced immediately, so
     * it must not be null. selectedPackage is set before the views, and the price string is
     * substituted into a format string resource.
     */
    public static void selectPackage(ListPackageActivity activityPackage, MemoirsPackageVo memoirsPackageVo) {
        activityPackage.selectedPackage = memoirsPackageVo;
        ((ActivityPackageBinding) activityPackage.binding).photo.setImage(memoirsPackageVo.getPhotoUrl());
        ((ActivityPackageBinding) activityPackage.binding).priceText
                .setText(activityPackage.getString(2131755338, memoirsPackageVo.getPriceString()));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarLight(false);
        ActivityResultContracts.StartActivityForResult startContract = new ActivityResultContracts.StartActivityForResult();
        // Registered in onCreate because AndroidX launchers must exist before the activity is
        // started.
        launcher = registerForActivityResult(startContract, new DispatchListener(12, this));
        ((ActivityPackageBinding) binding).toolbar.setOnBackClickListener(new PackageListClickListener(this, 1));
        View buttonB = ((ActivityPackageBinding) binding).buttonB;
        PackageListClickListener listener = clickListener;
        buttonB.setOnClickListener(listener);
        ((ActivityPackageBinding) binding).buttonA.setOnClickListener(listener);
        ((ActivityPackageBinding) binding).buttonB.setEnabled(false);
        ((ActivityPackageBinding) binding).buttonA.setEnabled(false);
        ((ActivityPackageBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityPackageBinding) binding).recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(12.0F))
                .colorResId(2131100482).build());
        PackageAdapter packageAdapter = new PackageAdapter(this);
        adapter = packageAdapter;
        packageAdapter.datePicker = itemListener;
        ((ActivityPackageBinding) binding).recyclerView.setAdapter(packageAdapter);
        ResponseCallback callback = new ResponseCallback(10, this);
        // The list request carries no parameters, only an empty VoidRequest body.
        Call<ListPackageResponse> call = PushUtils.getPackageApi().listPackage(new VoidRequest());
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final ActivityPackageBinding createBinding() {
        // Each required child is looked up in order while id tracks the last one tried, so the
        // exception names the first missing view. Three RelativeLayouts (2131296441, 2131296684,
        // 2131296785) are checked for presence only. For example, if 2131296684 is missing, the
        // message names that resource even though buttonA was found.
        View view = getLayoutInflater().inflate(2131492917, null, false);
        int id = 2131296441;
        if ((RelativeLayout) DeviceUtils.findChildViewById(2131296441, view) != null) {
            id = 2131296673;
            RelativeLayout buttonA = (RelativeLayout) DeviceUtils.findChildViewById(2131296673, view);
            if (buttonA != null) {
                id = 2131296684;
                if ((RelativeLayout) DeviceUtils.findChildViewById(2131296684, view) != null) {
                    id = 2131296785;
                    if ((RelativeLayout) DeviceUtils.findChildViewById(2131296785, view) != null) {
                        id = 2131296799;
                        LinearLayout buttonB = (LinearLayout) DeviceUtils.findChildViewById(2131296799, view);
                        if (buttonB != null) {
                            id = 2131296800;
                            AImageView photo = (AImageView) DeviceUtils.findChildViewById(2131296800, view);
                            if (photo != null) {
                                id = 2131296805;
                                RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296805, view);
                                if (recyclerView != null) {
                                    id = 2131296856;
                                    TextView priceText = (TextView) DeviceUtils.findChildViewById(2131296856, view);
                                    if (priceText != null) {
                                        id = 2131297075;
                                        ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                                        if (toolbar != null) {
                                            return new ActivityPackageBinding((ConstraintLayout) view, buttonA, buttonB,
                                                    photo, recyclerView, priceText, toolbar);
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

    @Override
    public final void onStop() {
        super.onStop();
        // Cancelling here drops a list that has not arrived when the screen stops; onRestart
        // requests it again.
        ApiClient.getInstance().cancelRequests(tag);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Only a null list triggers the refetch; once a list object is stored, restarts do not
        // reload it.
        if (packages == null) {
            Call<ListPackageResponse> call = PushUtils.getPackageApi().listPackage(new VoidRequest());
            ApiClient.getInstance().enqueue(call, new ResponseCallback(10, this), tag);
        }
    }
}
