/*
 * Handles taps on the host-information form. Kind 0 just closes the activity. Any other kind
 * dispatches on the tapped view's id to open the year or address picker, set the gender, or
 * validate the form and send a save request. Pickers are built on first use and kept on the
 * activity. The save result comes back through ProtagonistInfoCallback of kind 1, which finishes
 * the activity on success. All form values live on the activity, filled by the pickers, the gender
 * controls and the name field.
 */
package app.memoir.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.api.ApiHelper;
import app.binding.FillHostInformationBinding;
import app.dialog.AddressPickerDialog;
import app.dialog.YearPickerDialog;
import app.net.ApiClient;

import com.telvorix.mymemoir.activity.FillHostInformationActivity;
import com.telvorix.mymemoir.retrofit.request.SaveProtagonistBaseInfoRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.Objects;

import retrofit2.Call;

public final class FillHostClickListener implements View.OnClickListener {

    public final int kind;

    public final FillHostInformationActivity activity;

    public FillHostClickListener(FillHostInformationActivity fillHostInformationActivity, int i) {
        this.kind = i;
        this.activity = fillHostInformationActivity;
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        Dialog dialog;
        int i = kind;
        FillHostInformationActivity fillHostInformationActivity = activity;
        switch (i) {
            case 0:
                int i2 = FillHostInformationActivity.NO_FLAG;
                fillHostInformationActivity.finish();
                return;
            default:
                int i3 = FillHostInformationActivity.NO_FLAG;
                int id = view.getId();
                // The nested id checks work as a fall-through. 2131296518 opens the address picker
                // at the end, while 2131296570 and 2131296688 both reach the shared gender code
                // below. 2131296917 and 2131297142 return inside.
                if (id != 2131296518) {
                    if (id != 2131296570) {
                        if (id != 2131296688) {
                            if (id == 2131296917) {
                                // The name field's text is captured into birthText just before
                                // validation, so the request uses what is typed now.
                                fillHostInformationActivity.birthText = ((FillHostInformationBinding) fillHostInformationActivity.binding).nameEdit.getText().toString().toString();
                                // Every field must be set. A blank name, or any missing gender,
                                // year or address part, shows a toast and sends nothing.
                                if (!TextUtils.isEmpty(fillHostInformationActivity.birthText) && fillHostInformationActivity.gender != null && fillHostInformationActivity.birthYear != null && fillHostInformationActivity.province != null && fillHostInformationActivity.city != null && fillHostInformationActivity.district != null) {
                                    // birthYear must hold a decimal integer here, e.g. "1950"
                                    // becomes 1950. Integer.parseInt throws NumberFormatException
                                    // for any other text.
                                    SaveProtagonistBaseInfoRequest request = new SaveProtagonistBaseInfoRequest(fillHostInformationActivity.orderId, fillHostInformationActivity.birthText, Integer.parseInt(fillHostInformationActivity.birthYear), fillHostInformationActivity.gender, fillHostInformationActivity.province.getName(), fillHostInformationActivity.city.getName(), fillHostInformationActivity.district.getName(), fillHostInformationActivity.province.getCode(), fillHostInformationActivity.city.getCode(), fillHostInformationActivity.district.getCode());
                                    ProtagonistInfoCallback callback = new ProtagonistInfoCallback(fillHostInformationActivity, 1);
                                    Call<BooleanResultResponse> call = ApiHelper.getApiService().saveProtagonistBaseInfo(request);
                                    // The call is queued with the activity's tag, and its outcome
                                    // arrives in the kind 1 callback.
                                    ApiClient.getInstance().enqueue(call, callback, fillHostInformationActivity.tag);
                                    return;
                                }
                                ToastManager.showToast(fillHostInformationActivity, "请补充主人公信息");
                                return;
                            } else if (id == 2131297142) {
                                // Created on the first tap and reused on later taps.
                                if (fillHostInformationActivity.birthPicker == null) {
                                    fillHostInformationActivity.birthPicker = new YearPickerDialog(fillHostInformationActivity, fillHostInformationActivity.nameWatcher);
                                }
                                dialog = fillHostInformationActivity.birthPicker;
                                dialog.show();
                                return;
                            } else {
                                return;
                            }
                        } else if (Objects.equals(0, fillHostInformationActivity.gender)) {
                            return;
                        }
                    } else if (Objects.equals(1, fillHostInformationActivity.gender)) {
                        return;
                    }
                    // Id 2131296688 maps to gender 0 and id 2131296570 to gender 1.
                    num = id == 2131296688 ? 0 : 1;
                    fillHostInformationActivity.gender = num;
                    fillHostInformationActivity.updateGenderView();
                    return;
                }
                if (fillHostInformationActivity.addressPicker == null) {
                    fillHostInformationActivity.addressPicker = new AddressPickerDialog(fillHostInformationActivity, fillHostInformationActivity.phoneWatcher);
                }
                dialog = fillHostInformationActivity.addressPicker;
                dialog.show();
                return;
        }
    }
}
