/*
 * Handles clicks on the agency order screen: type 0 dispatches by view id, and any other type only
 * closes the activity. The year picker, the address picker and the group dialog are each created
 * on their first click and cached in activity fields, so later clicks reopen the same object.
 * Toggle and picker clicks update activity fields and rerun updateSubmitState. The submit click
 * reads those fields to build one AgencyCreateOrderRequest and enqueues it on the endpoint that
 * projectType selects.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.retrofit.request.AgencyCreateOrderRequest;
import com.telvorix.mymemoir.retrofit.response.CreateOrderResponse;

import java.util.Objects;

import retrofit2.Call;

import app.net.ApiClient;
import app.binding.ActivityAgencyBinding;
import app.dialog.AddressPickerDialog;
import app.dialog.ExperienceGroupDialog;
import app.dialog.YearPickerDialog;
import app.api.ApiHelper;
import android.view.View;

public final class AgencyCreateOrderClickListener implements View.OnClickListener {

    public final int type;
    public final AgencyCreateOrderActivity activity;

    public AgencyCreateOrderClickListener(AgencyCreateOrderActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                int id = v.getId();
                if (id == 2131297142) {
                    // The year picker is built only once, with pickerOne as its listener, and is
                    // kept in cancelRequest for reuse.
                    if (activity.cancelRequest == null) {
                        activity.cancelRequest = new YearPickerDialog(activity, activity.pickerOne);
                    }
                    activity.cancelRequest.show();
                } else if ((id == 2131296688 && !Objects.equals(Integer.valueOf(0), activity.industryId))
                        || (id == 2131296570 && !Objects.equals(Integer.valueOf(1), activity.industryId))) {
                    // Switch between the two order types only when the choice changes
                    activity.industryId = id == 2131296688 ? 0 : 1;
                    ((ActivityAgencyBinding) activity.binding).tvSelectExperience.setSelected(Objects.equals(Integer.valueOf(0), activity.industryId));
                    ((ActivityAgencyBinding) activity.binding).tvSelectYear.setSelected(Objects.equals(Integer.valueOf(1), activity.industryId));
                    // This branch runs only when the choice actually changes. A null industryId
                    // matches neither 0 nor 1, so the first tap on either toggle always sets it.
                    // For example, null followed by the first toggle gives 0, which marks
                    // tvSelectExperience as selected and clears tvSelectYear.
                    activity.updateSubmitState();
                } else if (id == 2131296518) {
                    if (activity.uploadTask == null) {
                        // The address picker is built once with pickerTwo as its listener and is
                        // kept in uploadTask.
                        activity.uploadTask = new AddressPickerDialog(activity, activity.pickerTwo);
                    }
                    activity.uploadTask.show();
                } else if (id == 2131296348 || id == 2131296346) {
                    // Two ids share this branch: the first maps to TRUE and the other to FALSE.
                    // The new value replaces any earlier choice before updateGenderSelection
                    // redraws.
                    activity.selectedGender = id == 2131296348 ? Boolean.TRUE : Boolean.FALSE;
                    activity.updateGenderSelection();
                } else if (id == 2131296917) {
                    ((ActivityAgencyBinding) activity.binding).tvSubmit.setEnabled(false);
                    // The submit control is disabled before the request is built, so further taps
                    // on it are ignored while it stays disabled. One ResponseCallback of type 1
                    // serves all three endpoints.
                    ResponseCallback callback = new ResponseCallback(1, activity);
                    int orderType = activity.projectType;
                    String requestTag = activity.logTag;
                    // projectType picks both the endpoint and the field layout. Type 1 sends null,
                    // the phone and contactName, plus gender and selectedId. Type 2 sends name,
                    // phone and remark, with gender and group id as null. Any other value sends
                    // name, phone and remark with gender but no group id.
                    if (orderType == 1) {
                        // Every branch parses idNumber as an integer and reads the three selected
                        // address objects, so all of these must be set before submit is clicked.
                        Call<CreateOrderResponse> call = ApiHelper.getApiService()
                                .createExperienceOrder(new AgencyCreateOrderRequest(null, activity.contactPhone, activity.contactName,
                                        activity.industryId, Integer.parseInt(activity.idNumber),
                                        activity.selectedProvince.getName(), activity.selectedCity.getName(), activity.selectedDistrict.getName(),
                                        activity.selectedProvince.getCode(), activity.selectedCity.getCode(), activity.selectedDistrict.getCode(),
                                        activity.selectedGender, activity.selectedId));
                        ApiClient.getInstance().enqueue(call, callback, requestTag);
                    } else if (orderType == 2) {
                        Call<CreateOrderResponse> call = ApiHelper.getApiService()
                                .createPolishOrder(new AgencyCreateOrderRequest(activity.contactName, activity.contactPhone, activity.remark,
                                        activity.industryId, Integer.parseInt(activity.idNumber),
                                        activity.selectedProvince.getName(), activity.selectedCity.getName(), activity.selectedDistrict.getName(),
                                        activity.selectedProvince.getCode(), activity.selectedCity.getCode(), activity.selectedDistrict.getCode(),
                                        null, null));
                        ApiClient.getInstance().enqueue(call, callback, requestTag);
                    } else {
                        Call<CreateOrderResponse> call = ApiHelper.getApiService()
                                .createOrder(new AgencyCreateOrderRequest(activity.contactName, activity.contactPhone, activity.remark,
                                        activity.industryId, Integer.parseInt(activity.idNumber),
                                        activity.selectedProvince.getName(), activity.selectedCity.getName(), activity.selectedDistrict.getName(),
                                        activity.selectedProvince.getCode(), activity.selectedCity.getCode(), activity.selectedDistrict.getCode(),
                                        activity.selectedGender, null));
                        ApiClient.getInstance().enqueue(call, callback, requestTag);
                    }
                } else if (id == 2131297057) {
                    if (activity.pendingRequest == null) {
                        // The dialog is built once with an ActivityConsumer of type 0. That
                        // consumer stores the picked group in the activity and then dismisses this
                        // same pendingRequest dialog.
                        activity.pendingRequest = new ExperienceGroupDialog(activity, new ActivityConsumer(0, activity));
                    }
                    activity.pendingRequest.show();
                }
                break;
            }
            default: {
                // Any non-zero type acts as a plain close handler.
                activity.finish();
                break;
            }
        }
    }
}
