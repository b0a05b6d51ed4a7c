/*
 * Handles the shipping address screen's clicks: type 0 either opens the region picker or saves the
 * address, and any other type closes the screen. Saving sends the name, phone, region names and
 * codes, and detail held in activity fields. It passes the response to
 * ShippingAddressRequestCallback type 1, which finishes on success or recomputes the submit state.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.ShippingAddressActivity;
import com.telvorix.mymemoir.retrofit.request.SaveAddressRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;

import retrofit2.Call;

import app.net.ApiClient;
import app.binding.ShippingAddressBinding;
import app.dialog.AddressPickerDialog;
import app.api.ApiHelper;
import android.view.View;

public final class ShippingAddressSaveListener implements View.OnClickListener {

    public final int type;
    public final ShippingAddressActivity activity;

    public ShippingAddressSaveListener(ShippingAddressActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                int id = v.getId();
                if (id == 2131296352) {
                    if (activity.addressInfo == null) {
                        // The picker is created once with refreshTask as its listener and is
                        // reused on later taps.
                        activity.addressInfo = new AddressPickerDialog(activity, activity.refreshTask);
                    }
                    activity.addressInfo.show();
                } else if (id == 2131296920) {
                    ShippingAddressRequestCallback callback = new ShippingAddressRequestCallback(activity, 1);
                    Call<BooleanResultResponse> call = ApiHelper.getApiService()
                            .saveAddress(new SaveAddressRequest(activity.orderId, activity.receiverName, activity.receiverPhone,
                                    activity.provinceName, activity.cityName, activity.districtName, activity.detailAddress,
                                    activity.provinceId, activity.cityId, activity.districtId));
                    // The request is tagged with activity.tag and bound to the order identified by
                    // orderId.
                    ApiClient.getInstance().enqueue(call, callback, activity.tag);
                    ((ShippingAddressBinding) activity.binding).saveButton.setEnabled(false);
                }
                break;
            }
            default: {
                activity.finish();
                break;
            }
        }
    }
}
