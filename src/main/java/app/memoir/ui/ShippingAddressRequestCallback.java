/*
 * Handles both requests of the shipping address screen through one untyped callback. Type 0
 * receives a GetAddressResponse and fills in the form; any other type receives a
 * BooleanResultResponse from saving. Both branches skip all work once isActivityGone reports the
 * screen gone. The constructor's type must match the request it is attached to, because each
 * branch casts the response.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.ShippingAddressActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.GetAddressResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import app.binding.ShippingAddressBinding;
import app.net.ApiCallback;
import android.text.TextUtils;

public final class ShippingAddressRequestCallback extends ApiCallback<Object> {

    public final int type;
    public final ShippingAddressActivity activity;

    public ShippingAddressRequestCallback(ShippingAddressActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object res) {
        switch (type) {
            case 0: {
                GetAddressResponse address = (GetAddressResponse) res;
                if (!activity.isActivityGone()) {
                    // A null address leaves the form empty, but updateSubmitState still runs
                    // afterwards.
                    if (address != null) {
                        ((ShippingAddressBinding) activity.binding).receiverNameInput.setText(address.getReceiverName());
                        ((ShippingAddressBinding) activity.binding).mobileInput.setText(address.getMobile());
                        ((ShippingAddressBinding) activity.binding).addressInput.setText(address.getAddressDetail());
                        // The region label joins only the non-empty parts, without separators. For
                        // example, a province and a district with an empty city give the province
                        // text followed directly by the district text.
                        StringBuilder region = new StringBuilder();
                        if (!TextUtils.isEmpty(address.getProvince())) {
                            region.append(address.getProvince());
                        }
                        if (!TextUtils.isEmpty(address.getCity())) {
                            region.append(address.getCity());
                        }
                        if (!TextUtils.isEmpty(address.getDistrict())) {
                            region.append(address.getDistrict());
                        }
                        ((ShippingAddressBinding) activity.binding).regionText.setText(region);
                        // The codes are stored as well, so a later save sends them through
                        // ShippingAddressSaveListener even if the picker is never opened.
                        activity.provinceId = address.getProvinceCode();
                        activity.cityId = address.getCityCode();
                        activity.districtId = address.getDistrictCode();
                    }
                    activity.updateSubmitState();
                }
                break;
            }
            default: {
                BooleanResultResponse resultResponse = (BooleanResultResponse) res;
                if (!activity.isActivityGone()) {
                    if (resultResponse != null && resultResponse.isResult()) {
                        // The success message uses the application context, which stays valid
                        // after this activity finishes.
                        ToastManager.showToast(activity.getApplicationContext(), 2131755412);
                        activity.finish();
                    } else {
                        // A false or null result keeps the screen open and only recomputes the
                        // submit state, with no message.
                        activity.updateSubmitState();
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onError(CustomException ex) {
        switch (type) {
            case 0: {
                // Load errors are ignored and leave the form as it was.
                break;
            }
            default: {
                if (!activity.isActivityGone()) {
                    // A save error shows the error's message and recomputes the submit state, so
                    // the user can try again.
                    ToastManager.showToast(activity, ex.getMessage());
                    activity.updateSubmitState();
                }
                break;
            }
        }
    }
}
