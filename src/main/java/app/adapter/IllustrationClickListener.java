/*
 * Handles taps on rows of the address picker and the package list, and does nothing when the
 * tapped row was built as checked. A province or city tap records the choice on the
 * AddressPickerDialog reached through the adapter's CallbackHub and moves the header tabs one
 * level down. It then fills the dialog's list with the next level, either from the dialog's per-id
 * cache or through a network request. A district tap only records and shows the choice. A package
 * tap marks the package selected and passes it to ListPackageActivity through the adapter's
 * datePicker listener.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.View;

import app.binding.AddressPickerBinding;
import app.dialog.AddressPickerDialog;
import app.dialog.RequestCallback;
import app.memoir.ui.CallbackHub;
import app.net.ApiClient;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.activity.ListPackageActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.mymemoir.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.mymemoir.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.mymemoir.retrofit.response.ListDistrictByCityIdResponse;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import app.api.AddressApiHelper;

/**
 * Click handler for address picker items (mode 0: province, 1: city, 2: district)
 * and, for any other mode, for package items.
 */
public final class IllustrationClickListener implements View.OnClickListener {
    /**
     * Row data whose runtime type must match mode: AddressProvince, AddressCity or AddressDistrict
     * for modes 0 to 2, and MemoirsPackageVo for any other mode. A mismatch makes onClick throw
     * ClassCastException.
     */
    public final Object item;
    public final int mode;
    /**
     * This is an AddressPickerAdapter for modes 0 to 2 and a PackageAdapter otherwise, because
     * onClick casts it that way.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * When true, every branch of onClick skips all its work, so tapping a row built as checked
     * does nothing.
     */
    public final boolean checked;

    public IllustrationClickListener(RecyclerView.Adapter adapter, boolean checked, Object item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.checked = checked;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                AddressPickerAdapter pickerAdapter = (AddressPickerAdapter) adapter;
                AddressProvince province = (AddressProvince) item;
                // In the address modes a null CallbackHub skips the whole update, including the
                // highlight in this adapter.
                if (!checked) {
                    CallbackHub listener = pickerAdapter.listener;
                    if (listener != null) {
                        AddressPickerDialog dialog = (AddressPickerDialog) listener.target;
                        dialog.selectedProvince = province;
                        // The province tab shows the name in plain text, and the city tab becomes
                        // visible, selected and bold with a prompt. The district tab is hidden
                        // because no city has been chosen yet under the new province.
                        AddressPickerBinding binding = (AddressPickerBinding) dialog.binding;
                        binding.provinceText.setText(province.getName());
                        binding.provinceText.setSelected(false);
                        binding.provinceText.setTypeface(Typeface.DEFAULT);
                        binding.cityText.setVisibility(View.VISIBLE);
                        binding.cityText.setText("请选择");
                        binding.cityText.setSelected(true);
                        binding.cityText.setTypeface(Typeface.DEFAULT_BOLD);
                        binding.districtText.setVisibility(View.GONE);
                        Integer provinceId = dialog.selectedProvince.getId();
                        HashMap cityCache = dialog.requestMap;
                        // requestMap is keyed by province id and holds city lists. For example, if
                        // it already has key 5, tapping province 5 shows that list at level 1 with
                        // dialog.selectedCity's id highlighted (none when no city is set), and no
                        // request is sent.
                        if (cityCache.containsKey(provinceId)) {
                            // cities of this province are already loaded
                            AddressPickerAdapter dialogAdapter = dialog.adapter;
                            List cities = (List) cityCache.get(provinceId);
                            AddressCity selectedCity = dialog.selectedCity;
                            Integer selectedCityId = selectedCity != null ? selectedCity.getId() : null;
                            dialogAdapter.cities = cities;
                            dialogAdapter.selectedId = selectedCityId;
                            dialogAdapter.level = 1;
                            dialogAdapter.notifyDataSetChanged();
                        } else {
                            // On a cache miss the city list is fetched asynchronously and the list
                            // is not refreshed here. The RequestCallback gets the dialog, kind 0
                            // and the province id, and the call is enqueued under dialog.tag.
                            RequestCallback callback = new RequestCallback(dialog, 0, provinceId);
                            Call<ListCityByProvinceIdResponse> call = AddressApiHelper.getApi()
                                    .listCitiesByProvinceId(new ListCityByProvinceIdRequest(provinceId));
                            ApiClient.getInstance().enqueue(call, callback, dialog.tag);
                        }
                        // This runs after selectedProvince has changed, so the confirm state
                        // reflects the new choice.
                        dialog.updateConfirmState();
                        // Highlights the tapped province in the adapter that built this listener,
                        // then rebinds it.
                        pickerAdapter.selectedId = province.getId();
                        pickerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 1: {
                AddressPickerAdapter pickerAdapter = (AddressPickerAdapter) adapter;
                AddressCity city = (AddressCity) item;
                if (!checked) {
                    CallbackHub listener = pickerAdapter.listener;
                    if (listener != null) {
                        AddressPickerDialog dialog = (AddressPickerDialog) listener.target;
                        // These are the same steps one level down: the city tab takes the name and
                        // the district tab becomes the selected prompt.
                        dialog.selectedCity = city;
                        AddressPickerBinding binding = (AddressPickerBinding) dialog.binding;
                        binding.cityText.setText(city.getName());
                        binding.cityText.setSelected(false);
                        binding.cityText.setTypeface(Typeface.DEFAULT);
                        binding.districtText.setVisibility(View.VISIBLE);
                        binding.districtText.setText("请选择");
                        binding.districtText.setSelected(true);
                        binding.districtText.setTypeface(Typeface.DEFAULT_BOLD);
                        Integer cityId = dialog.selectedCity.getId();
                        HashMap districtCache = dialog.responseMap;
                        // responseMap is keyed by city id and holds district lists. A hit shows
                        // them at level 2 with dialog.selectedDistrict's id highlighted, or none
                        // when it is null.
                        if (districtCache.containsKey(cityId)) {
                            // districts of this city are already loaded
                            AddressPickerAdapter dialogAdapter = dialog.adapter;
                            List districts = (List) districtCache.get(cityId);
                            AddressDistrict selectedDistrict = dialog.selectedDistrict;
                            Integer selectedDistrictId = selectedDistrict != null ? selectedDistrict.getId() : null;
                            dialogAdapter.districts = districts;
                            dialogAdapter.selectedId = selectedDistrictId;
                            dialogAdapter.level = 2;
                            dialogAdapter.notifyDataSetChanged();
                        } else {
                            // A miss fetches the districts with kind 1 and the city id, under the
                            // same dialog.tag.
                            RequestCallback callback = new RequestCallback(dialog, 1, cityId);
                            Call<ListDistrictByCityIdResponse> call = AddressApiHelper.getApi()
                                    .listDistrictsByCityId(new ListDistrictByCityIdRequest(cityId));
                            ApiClient.getInstance().enqueue(call, callback, dialog.tag);
                        }
                        dialog.updateConfirmState();
                        pickerAdapter.selectedId = city.getId();
                        pickerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            case 2: {
                AddressPickerAdapter pickerAdapter = (AddressPickerAdapter) adapter;
                AddressDistrict district = (AddressDistrict) item;
                if (!checked) {
                    CallbackHub listener = pickerAdapter.listener;
                    if (listener != null) {
                        AddressPickerDialog dialog = (AddressPickerDialog) listener.target;
                        // District is the last level, so no list is loaded and only the tab text
                        // and confirm state change.
                        dialog.selectedDistrict = district;
                        AddressPickerBinding binding = (AddressPickerBinding) dialog.binding;
                        binding.districtText.setText(district.getName());
                        binding.districtText.setSelected(false);
                        binding.districtText.setTypeface(Typeface.DEFAULT);
                        dialog.updateConfirmState();
                        pickerAdapter.selectedId = district.getId();
                        pickerAdapter.notifyDataSetChanged();
                    }
                }
                break;
            }
            default: {
                // Package mode updates the highlight even when the adapter has no datePicker
                // listener; only the hand-off to the activity depends on that listener.
                PackageAdapter packAdapter = (PackageAdapter) adapter;
                MemoirsPackageVo memoirsPackage = (MemoirsPackageVo) item;
                if (!checked) {
                    packAdapter.selectedId = memoirsPackage.getId();
                    packAdapter.notifyDataSetChanged();
                    j_2 listener = packAdapter.datePicker;
                    if (listener != null) {
                        // listener.b must be the ListPackageActivity. The package is stored on it
                        // before selectPackage is called with the same object.
                        ListPackageActivity activity = (ListPackageActivity) listener.b;
                        activity.selectedPackage = memoirsPackage;
                        ListPackageActivity.selectPackage(activity, memoirsPackage);
                    }
                }
                break;
            }
        }
    }
}
