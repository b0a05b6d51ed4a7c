/*
 * Collects a birth year, a gender choice and an address alongside a name input. When the extras
 * say a record exists for the order, the form is instead left for a base-info request keyed by
 * orderId. One click listener serves the birth, gender, address and submit views, while the
 * toolbar back gets its own. Every request carries tag, so onStop cancels them, and onRestart
 * repeats the base-info request if province is still null. updateBirthView and updateGenderView
 * render birthYear and gender, both starting null, into the birth text and the two gender options.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.FillHostCallback;
import app.memoir.ui.FillHostClickListener;
import app.memoir.ui.ProtagonistInfoCallback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.GetProtagonistBaseInfoResponse;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.binding.FillHostInformationBinding;

import app.dialog.AddressPickerDialog;
import app.dialog.YearPickerDialog;

import java.util.Objects;

import app.api.ApiHelper;

import app.net.ApiClient;


import retrofit2.Call;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;

public class FillHostInformationActivity extends BaseActivity<FillHostInformationBinding> {
    public static final int NO_FLAG = 0;
    public String orderId;
    public boolean isExist;
    /**
     * The simple class name serves as the tag for every enqueue here and for cancelRequests in
     * onStop, which tie this screen's calls together.
     */
    public final String tag = this.getClass().getSimpleName();
    public String birthText = null;
    /**
     * updateGenderView selects the male option for 0 and the female option for 1; null, or any
     * other value, leaves both unselected.
     */
    public Integer gender = null;
    /**
     * Null or empty shows the placeholder in the birth view; a value such as 1950 shows as 1950年.
     */
    public String birthYear = null;


    public final FillHostCallback nameWatcher = new FillHostCallback(this);

    public final FillHostCallback phoneWatcher = new FillHostCallback(this);

    /**
     * Built with 1 and shared by five views, whereas the toolbar back uses a separate instance
     * built with 0.
     */
    public final FillHostClickListener clickListener = new FillHostClickListener(this, 1);

    public AddressPickerDialog addressPicker = null;
    public YearPickerDialog birthPicker = null;
    /**
     * onRestart treats province still being null as the sign that the base-info answer never
     * arrived.
     */
    public AddressProvince province;
    public AddressCity city;
    public AddressDistrict district;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLight(false);

        ((FillHostInformationBinding) binding).toolbar.setOnBackClickListener(new FillHostClickListener(this, 0));
        ((FillHostInformationBinding) binding).birthView.setOnClickListener(clickListener);
        ((FillHostInformationBinding) binding).maleOption.setOnClickListener(clickListener);
        ((FillHostInformationBinding) binding).femaleOption.setOnClickListener(clickListener);
        ((FillHostInformationBinding) binding).addressText.setOnClickListener(clickListener);
        ((FillHostInformationBinding) binding).submitButton.setOnClickListener(clickListener);

        // orderId and isExist must already be set by onReadExtras. With an existing record, the
        // views are not drawn here. Otherwise they are drawn once from the null defaults, which
        // gives the birth placeholder and no gender selected.
        if (isExist) {
            ProtagonistInfoCallback callback = new ProtagonistInfoCallback(this, 0);
            Call<GetProtagonistBaseInfoResponse> call = ApiHelper.getApiService()
                    .getProtagonistBaseInfo(new OrderIdRequest(orderId));
            ApiClient.getInstance().enqueue(call, callback, tag);
        } else {
            updateBirthView();
            updateGenderView();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // A base-info request cancelled in onStop before it answered is issued again.
        if (isExist && province == null) {
            Call<GetProtagonistBaseInfoResponse> call = ApiHelper.getApiService()
                    .getProtagonistBaseInfo(new OrderIdRequest(orderId));
            ApiClient.getInstance().enqueue(call, new ProtagonistInfoCallback(this, 0), tag);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Every call tagged with this screen's name is dropped while it is stopped, and onRestart
        // makes up for a lost base-info reply.
        ApiClient.getInstance().cancelRequests(tag);
    }

    @Override
    public final void onReadExtras(Bundle extras) {
        // A missing key gives null for orderId and false for isExist, and false selects the blank
        // form in onCreate.
        orderId = extras.getString("extra_order_id");
        isExist = extras.getBoolean("extra_is_exist");
    }

    @Override
    public final FillHostInformationBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492908, null, false);
        // id tracks the lookup in progress. If, for example, the male option is missing, the
        // thrown message names the resource for 2131296688.
        int id = 2131296518;
        TextView nameRow = (TextView) DeviceUtils.findChildViewById(2131296518, view);
        if (nameRow != null) {
            id = 2131296570;
            TextView femaleOption = (TextView) DeviceUtils.findChildViewById(2131296570, view);
            if (femaleOption != null) {
                id = 2131296688;
                TextView maleOption = (TextView) DeviceUtils.findChildViewById(2131296688, view);
                if (maleOption != null) {
                    id = 2131296756;
                    EditText nameInput = (EditText) DeviceUtils.findChildViewById(2131296756, view);
                    if (nameInput != null) {
                        id = 2131296917;
                        TextView addressView = (TextView) DeviceUtils.findChildViewById(2131296917, view);
                        if (addressView != null) {
                            id = 2131297075;
                            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                            if (toolbar != null) {
                                id = 2131297142;
                                TextView birthView = (TextView) DeviceUtils.findChildViewById(2131297142, view);
                                if (birthView != null) {
                                    return new FillHostInformationBinding((LinearLayout) view, nameRow, femaleOption,
                                            maleOption, nameInput, addressView, toolbar, birthView);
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

    public final void updateBirthView() {
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // placeholder text resource in one colour. A real year is shown with the 年 suffix in the
        // other colour.
        if (TextUtils.isEmpty(birthYear)) {
            ((FillHostInformationBinding) binding).birthView.setTextColor(ContextCompat.getColor(this, 2131099658));
            ((FillHostInformationBinding) binding).birthView.setText(2131755068);
        } else {
            ((FillHostInformationBinding) binding).birthView.setTextColor(ContextCompat.getColor(this, 2131099657));
            ((FillHostInformationBinding) binding).birthView.setText(birthYear + "年");
        }
    }

    // 更新性别视图
    public final void updateGenderView() {
        ((FillHostInformationBinding) binding).maleOption.setSelected(Objects.equals(Integer.valueOf(0), gender));
        ((FillHostInformationBinding) binding).femaleOption.setSelected(Objects.equals(Integer.valueOf(1), gender));
    }


}
