/*
 * Receives the results of the host-information pickers and writes them into
 * FillHostInformationActivity. A selected year string is stored as birthYear and the birth view is
 * refreshed. A selected province, city and district are stored and shown together in the address
 * field. The same object serves both picker listener interfaces.
 */
package app.memoir.ui;

import app.binding.FillHostInformationBinding;
import app.dialog.AddressSelectListener;
import app.dialog.StringSelectListener;

import com.telvorix.mymemoir.activity.FillHostInformationActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

public final class FillHostCallback implements StringSelectListener, AddressSelectListener {

    public final FillHostInformationActivity activity;

    public FillHostCallback(FillHostInformationActivity fillHostInformationActivity) {
        this.activity = fillHostInformationActivity;
    }

    @Override
    public final void onSelected(String str) {
        FillHostInformationActivity fillHostInformationActivity = this.activity;
        fillHostInformationActivity.birthYear = str;
        fillHostInformationActivity.updateBirthView();
    }

    @Override
    public final void onAddressSelected(AddressProvince addressProvince, AddressCity addressCity, AddressDistrict addressDistrict) {
        FillHostInformationActivity fillHostInformationActivity = this.activity;
        fillHostInformationActivity.province = addressProvince;
        fillHostInformationActivity.city = addressCity;
        fillHostInformationActivity.district = addressDistrict;
        TextView addressText = ((FillHostInformationBinding) fillHostInformationActivity.binding).addressText;
        // The colour changes once a value exists. The label shows the three names joined with no
        // separator, e.g. names A, B and C show as ABC.
        addressText.setTextColor(ContextCompat.getColor(fillHostInformationActivity, 2131099657));
        ((FillHostInformationBinding) fillHostInformationActivity.binding).addressText.setText(fillHostInformationActivity.province.getName() + fillHostInformationActivity.city.getName() + fillHostInformationActivity.district.getName());
    }
}
