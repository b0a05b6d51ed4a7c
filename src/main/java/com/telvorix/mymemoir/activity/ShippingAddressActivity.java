/*
 * Collects a receiver name, phone number, detailed address and region for an order whose ID comes
 * from an intent extra, and enables the save button only while the required values are present.
 * onCreate places the toolbar below the status bar, attaches three text watchers and the click
 * listeners, and sets the first button state. When the caller flags an existing address, onCreate
 * also requests it by order ID under this instance's tag. onDestroy cancels requests under that
 * tag and detaches the same watcher instances.
 */
package com.telvorix.mymemoir.activity;

import app.api.ApiHelper;
import app.api.DeviceUtils;
import app.binding.ShippingAddressBinding;
import app.dialog.AddressPickerDialog;
import app.input.DispatchListener;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.ShippingAddressRequestCallback;
import app.memoir.ui.ShippingAddressSaveListener;
import app.memoir.ui.ShippingAddressTextWatcher;
import app.net.ApiClient;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.GetAddressResponse;
import com.telvorix.mymemoir.utils.CommonUtils;

import retrofit2.Call;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressBinding> {

    /**
     * Taken from this instance's toString; onCreate enqueues under it and onDestroy cancels under
     * it, so both must read this same field.
     */
    public final String tag = toString();
    public String orderId;
    public String receiverName;
    public String receiverPhone;
    public String detailAddress;
    /**
     * Region IDs stay null until set; updateSubmitState requires cityId and districtId to be
     * non-null but never checks provinceId.
     */
    public Integer provinceId;
    public Integer cityId;
    public Integer districtId;
    public AddressPickerDialog addressInfo;
    /**
     * Read from the intent in onCreate; false, the default when the extra is absent, skips the
     * address request.
     */
    public boolean hasExistingAddress;
    public static final int UNSET_VALUE = 0;
    public String provinceName;
    public String cityName;
    public String districtName;

    /**
     * Each watcher is built with this activity and an index from 0 to 2; they are kept as fields
     * so onDestroy can remove the exact instances added in onCreate.
     */
    public final ShippingAddressTextWatcher firstInputWatcher = new ShippingAddressTextWatcher(this, 0);

    public final ShippingAddressTextWatcher secondInputWatcher = new ShippingAddressTextWatcher(this, 1);

    public final ShippingAddressTextWatcher thirdInputWatcher = new ShippingAddressTextWatcher(this, 2);

    public final DispatchListener refreshTask = new DispatchListener(15, this);

    /**
     * One instance with index 0 is shared by the region text and the save button, while the back
     * button gets its own instance with index 1.
     */
    public final ShippingAddressSaveListener submitClickListener = new ShippingAddressSaveListener(this, 0);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves orderId null, which keeps the form invalid for as long as the
        // screen is open.
        orderId = getIntent().getStringExtra("extra_order_id");
        hasExistingAddress = getIntent().getBooleanExtra("extra_exist_address", false);
        setStatusBarLight(false);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        // Pushes the toolbar down by the status bar height so it sits below the status bar.
        marginLayoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.toolbar.setLayoutParams(marginLayoutParams);
        binding.backButton.setOnClickListener(new ShippingAddressSaveListener(this, 1));
        binding.receiverNameInput.addTextChangedListener(firstInputWatcher);
        binding.mobileInput.addTextChangedListener(secondInputWatcher);
        binding.addressInput.addTextChangedListener(thirdInputWatcher);
        binding.regionText.setOnClickListener(submitClickListener);
        binding.saveButton.setOnClickListener(submitClickListener);
        // Runs before any input: the text fields are still null and TextUtils.isEmpty(null) is
        // true, so the button starts disabled at alpha 0.5.
        updateSubmitState();
        // Without an existing address there is nothing to load, so setup ends here.
        if (!hasExistingAddress) {
            return;
        }
        Call<GetAddressResponse> requestCall = ApiHelper.getApiService().getOrderAddress(new OrderIdRequest(orderId));
        // Enqueued under tag so that the cancelRequests call in onDestroy covers it.
        ApiClient.getInstance().enqueue(requestCall, new ShippingAddressRequestCallback(this, 0), tag);
    }

    @Override
    public final ShippingAddressBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492930, null, false);
        // Before each lookup, missingId is set to the ID about to be searched. If the first lookup
        // succeeds and the second finds nothing, the exception names the second ID.
        int missingId = 2131296331;
        EditText addressInput = (EditText) DeviceUtils.findChildViewById(2131296331, view);
        if (addressInput != null) {
            // Label views are only checked for presence
            missingId = 2131296333;
            if (DeviceUtils.findChildViewById(2131296333, view) != null) {
                missingId = 2131296352;
                TextView regionText = (TextView) DeviceUtils.findChildViewById(2131296352, view);
                if (regionText != null) {
                    missingId = 2131296353;
                    if (DeviceUtils.findChildViewById(2131296353, view) != null) {
                        missingId = 2131296376;
                        ImageView backButton = (ImageView) DeviceUtils.findChildViewById(2131296376, view);
                        if (backButton != null) {
                            missingId = 2131296721;
                            EditText nameInput = (EditText) DeviceUtils.findChildViewById(2131296721, view);
                            if (nameInput != null) {
                                missingId = 2131296723;
                                if (DeviceUtils.findChildViewById(2131296723, view) != null) {
                                    missingId = 2131296885;
                                    EditText phoneInput = (EditText) DeviceUtils.findChildViewById(2131296885, view);
                                    if (phoneInput != null) {
                                        missingId = 2131296886;
                                        if (DeviceUtils.findChildViewById(2131296886, view) != null) {
                                            missingId = 2131296920;
                                            TextView saveButton = (TextView) DeviceUtils.findChildViewById(2131296920, view);
                                            if (saveButton != null) {
                                                missingId = 2131297078;
                                                ConstraintLayout toolbar = (ConstraintLayout) DeviceUtils.findChildViewById(2131297078, view);
                                                if (toolbar != null) {
                                                    // Reached only when all eleven lookups returned a
                                                    // view; the root is cast to ConstraintLayout, so any
                                                    // other root type throws ClassCastException.
                                                    return new ShippingAddressBinding((ConstraintLayout) view, addressInput,
                                                            regionText, backButton, nameInput, phoneInput, saveButton, toolbar);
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
        // Reached when any lookup returns null; missingId then holds that lookup's ID, and
        // getResourceName turns it into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void updateSubmitState() {
        // Valid only when the order ID, name, phone and address are non-empty and both cityId and
        // districtId are set. For example, with all four strings filled and cityId 5 but
        // districtId null, the result is false.
        boolean isFormValid = !TextUtils.isEmpty(orderId)
                && !TextUtils.isEmpty(receiverName)
                && !TextUtils.isEmpty(receiverPhone)
                && !TextUtils.isEmpty(detailAddress)
                && cityId != null
                && districtId != null;
        // An invalid form both dims the button to half alpha and disables it, so the visual state
        // and the clickability stay in step.
        binding.saveButton.setAlpha(isFormValid ? 1f : 0.5f);
        binding.saveButton.setEnabled(isFormValid);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the requests enqueued under this instance's tag in onCreate.
        ApiClient.getInstance().cancelRequests(tag);
        binding.receiverNameInput.removeTextChangedListener(firstInputWatcher);
        binding.mobileInput.removeTextChangedListener(secondInputWatcher);
        binding.addressInput.removeTextChangedListener(thirdInputWatcher);
    }
}
