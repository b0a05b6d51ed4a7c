/*
 * Receives the results of the agency order screen's pickers, either a single string or a province,
 * city and district triple. It writes them into the activity's fields and labels. Each handler
 * ends with updateSubmitState, so the submit control reflects the new selection.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;

import app.binding.ActivityAgencyBinding;
import app.dialog.AddressSelectListener;
import app.dialog.StringSelectListener;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

public final class AgencyCreateOrderCallbacks implements StringSelectListener, AddressSelectListener {

    public final AgencyCreateOrderActivity activity;

    public AgencyCreateOrderCallbacks(AgencyCreateOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelected(String selected) {
        // The picked string is stored before the empty check, so an empty pick also clears the
        // earlier value. An empty pick restores the placeholder text and colour; any other pick
        // shows the value followed by the 年 suffix.
        activity.idNumber = selected;
        if (TextUtils.isEmpty(selected)) {
            ((ActivityAgencyBinding) activity.binding).tvSelectIndustry.setTextColor(ContextCompat.getColor(activity, 2131099658));
            ((ActivityAgencyBinding) activity.binding).tvSelectIndustry.setText(2131755068);
        } else {
            ((ActivityAgencyBinding) activity.binding).tvSelectIndustry.setTextColor(ContextCompat.getColor(activity, 2131099657));
            ((ActivityAgencyBinding) activity.binding).tvSelectIndustry.setText(activity.idNumber + "年");
        }
        activity.updateSubmitState();
    }

    @Override
    public final void onAddressSelected(AddressProvince province, AddressCity city, AddressDistrict district) {
        // All three parts are stored first, because the label is read back from these fields. The
        // names are joined without separators, so names A, B and C show as ABC. None of the three
        // may be null here.
        activity.selectedProvince = province;
        activity.selectedCity = city;
        activity.selectedDistrict = district;
        ((ActivityAgencyBinding) activity.binding).tvSelectAddress.setTextColor(ContextCompat.getColor(activity, 2131099657));
        ((ActivityAgencyBinding) activity.binding).tvSelectAddress.setText(activity.selectedProvince.getName() + activity.selectedCity.getName() + activity.selectedDistrict.getName());
        activity.updateSubmitState();
    }
}
