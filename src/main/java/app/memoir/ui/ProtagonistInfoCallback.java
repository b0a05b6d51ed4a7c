/*
 * Receives the answers to the two protagonist-info API calls of FillHostInformationActivity. Kind
 * 0 handles loading the saved info and copies name, year, gender and address into the activity and
 * its views. Kind 1 handles the save request sent by FillHostClickListener and closes the screen
 * once the server confirms. Both kinds first check isActivityGone and drop the result if the
 * screen is gone, so no view is touched after it closes.
 */
package app.memoir.ui;

import app.binding.FillHostInformationBinding;
import app.net.ApiCallback;

import com.telvorix.mymemoir.activity.FillHostInformationActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.GetProtagonistBaseInfoResponse;
import com.telvorix.mymemoir.utils.ToastManager;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

public final class ProtagonistInfoCallback extends ApiCallback {

    public final int kind;

    public final FillHostInformationActivity activity;

    public ProtagonistInfoCallback(FillHostInformationActivity fillHostInformationActivity, int i) {
        this.kind = i;
        this.activity = fillHostInformationActivity;
    }

    @Override
    public final void onError(CustomException customException) {
        int i = kind;
        FillHostInformationActivity fillHostInformationActivity = activity;
        switch (i) {
            case 0:
                // A failed load still shows the error and refreshes the birth and gender views, so
                // they show the values the activity already holds.
                if (!fillHostInformationActivity.isActivityGone()) {
                    ToastManager.showToast(fillHostInformationActivity, customException.getMessage());
                    fillHostInformationActivity.updateBirthView();
                    fillHostInformationActivity.updateGenderView();
                    return;
                }
                return;
            default:
                if (fillHostInformationActivity.isActivityGone()) {
                    return;
                }
                // A failed save only shows the message and leaves the form open for another try.
                ToastManager.showToast(fillHostInformationActivity, customException.getMessage());
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = kind;
        FillHostInformationActivity fillHostInformationActivity = activity;
        switch (i) {
            case 0:
                GetProtagonistBaseInfoResponse getProtagonistBaseInfoResponse = (GetProtagonistBaseInfoResponse) obj;
                if (fillHostInformationActivity.isActivityGone()) {
                    return;
                }
                // A null response leaves every field unchanged but still refreshes the birth and
                // gender views below.
                if (getProtagonistBaseInfoResponse != null) {
                    fillHostInformationActivity.birthText = getProtagonistBaseInfoResponse.getRealName();
                    // The year becomes a string by concatenation, e.g. 1950 becomes "1950", the
                    // same form the year picker stores.
                    fillHostInformationActivity.birthYear = getProtagonistBaseInfoResponse.getYearOfBirth() + "";
                    fillHostInformationActivity.gender = getProtagonistBaseInfoResponse.getGender();
                    // Each address part is rebuilt from its name and code, so a later save can
                    // send both, as FillHostClickListener does.
                    fillHostInformationActivity.province = new AddressProvince(getProtagonistBaseInfoResponse.getProvince(), getProtagonistBaseInfoResponse.getProvinceCode());
                    fillHostInformationActivity.city = new AddressCity(getProtagonistBaseInfoResponse.getCity(), getProtagonistBaseInfoResponse.getCityCode());
                    fillHostInformationActivity.district = new AddressDistrict(getProtagonistBaseInfoResponse.getDistrict(), getProtagonistBaseInfoResponse.getDistrictCode());
                    ((FillHostInformationBinding) fillHostInformationActivity.binding).nameEdit.setText(fillHostInformationActivity.birthText);
                    TextView addressText = ((FillHostInformationBinding) fillHostInformationActivity.binding).addressText;
                    // As with a picker selection, a loaded address changes the label colour and
                    // shows the three names joined without separators.
                    addressText.setTextColor(ContextCompat.getColor(fillHostInformationActivity, 2131099657));
                    ((FillHostInformationBinding) fillHostInformationActivity.binding).addressText.setText(getProtagonistBaseInfoResponse.getProvince() + getProtagonistBaseInfoResponse.getCity() + getProtagonistBaseInfoResponse.getDistrict());
                }
                fillHostInformationActivity.updateBirthView();
                fillHostInformationActivity.updateGenderView();
                return;
            default:
                BooleanResultResponse booleanResultResponse = (BooleanResultResponse) obj;
                // The screen closes only when the server returns a true result. A null body or a
                // false result leaves the form open without a message.
                if (fillHostInformationActivity.isActivityGone() || booleanResultResponse == null || !booleanResultResponse.isResult()) {
                    return;
                }
                ToastManager.showToast(fillHostInformationActivity, 2131755412);
                fillHostInformationActivity.finish();
                return;
        }
    }
}
