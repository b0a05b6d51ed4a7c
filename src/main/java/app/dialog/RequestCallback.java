/*
 * One ApiCallback type serves two screens, with kind choosing the request it answers. Kinds 0 and
 * 1 handle city and district lists for the address picker dialog; any other kind handles a gallery
 * page save for the illustrations activity. Each branch first checks that its screen is still
 * showing or alive before touching it. The picker branches feed the dialog's adapter and store the
 * fetched list in the dialog under the key passed as extra. The save branch closes the upload
 * progress dialog, updates the activity's page list, and then advances, finishes or stays on the
 * saved page.
 */
package app.dialog;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.GalleryResponse;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.mymemoir.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.mymemoir.retrofit.response.SaveGalleryResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import app.adapter.AddressPickerAdapter;
import app.net.ApiCallback;

import java.util.List;

public final class RequestCallback extends ApiCallback {

    /**
     * Chooses the branch in both handlers and so fixes how target and extra are cast: 0 is the
     * city list, 1 is the district list, and anything else is the page save.
     */
    public final int kind;
    public final Object target;
    /**
     * An Integer cache key for kinds 0 and 1, or the GalleryResponse that was just saved for other
     * kinds.
     */
    public final Object extra;

    public RequestCallback(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onError(CustomException exp) {
        String message;
        switch (kind) {
            case 0:
                AddressPickerDialog dialog = (AddressPickerDialog) target;
                // Results arriving after the picker has closed are dropped without a toast.
                if (dialog.isShowing()) {
                    message = exp.getMessage();
                    ToastManager.showToast(dialog.context, message);
                }
                break;
            case 1:
                dialog = (AddressPickerDialog) target;
                if (dialog.isShowing()) {
                    message = exp.getMessage();
                    ToastManager.showToast(dialog.context, message);
                }
                break;
            default:
                AddIllustrationsActivity activity = (AddIllustrationsActivity) target;
                // After the activity is gone nothing is touched; otherwise the progress dialog is
                // removed only if it is still added, then the message is shown and saving is set
                // to true.
                if (!activity.isActivityGone()) {
                    if (activity.uploadProgressDialog != null && activity.uploadProgressDialog.isAdded()) {
                        activity.uploadProgressDialog.dismiss();
                    }
                    message = exp.getMessage();
                    ToastManager.showToast(activity, message);
                    activity.saving = true;
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        Integer cityCode;
        switch (kind) {
            case 0:
                ListCityByProvinceIdResponse response = (ListCityByProvinceIdResponse) data;
                AddressPickerDialog dialog = (AddressPickerDialog) target;
                if (dialog.isShowing()) {
                    if (response != null) {
                        AddressPickerAdapter adapter = dialog.adapter;
                        List<AddressCity> cities = response.getDataList();
                        // The adapter receives the new list, the chosen city's id (or null when
                        // none is chosen) as selectedId, and level 1 before being redrawn.
                        AddressCity city = dialog.selectedCity;
                        adapter.cities = cities;
                        adapter.selectedId = city != null ? city.getId() : null;
                        adapter.level = 1;
                        adapter.notifyDataSetChanged();
                        // Only non-null lists are stored, under the Integer key given as extra.
                        if (response.getDataList() != null) {
                            cityCode = (Integer) extra;
                            dialog.requestMap.put(cityCode, response.getDataList());
                        }
                    }
                }
                break;
            case 1:
                ListDistrictByCityIdResponse districtResponse = (ListDistrictByCityIdResponse) data;
                dialog = (AddressPickerDialog) target;
                if (dialog.isShowing()) {
                    if (districtResponse != null) {
                        AddressPickerAdapter adapter = dialog.adapter;
                        List<AddressDistrict> districts = districtResponse.getDataList();
                        // Mirrors the city branch at level 2, using the chosen district's id and
                        // storing the list in responseMap instead.
                        AddressDistrict district = dialog.selectedDistrict;
                        adapter.districts = districts;
                        adapter.selectedId = district != null ? district.getId() : null;
                        adapter.level = 2;
                        adapter.notifyDataSetChanged();
                        if (districtResponse.getDataList() != null) {
                            cityCode = (Integer) extra;
                            dialog.responseMap.put(cityCode, districtResponse.getDataList());
                        }
                    }
                }
                break;
            default:
                SaveGalleryResponse response2 = (SaveGalleryResponse) data;
                AddIllustrationsActivity activity = (AddIllustrationsActivity) target;
                if (!activity.isActivityGone()) {
                    if (activity.uploadProgressDialog != null && activity.uploadProgressDialog.isAdded()) {
                        activity.uploadProgressDialog.dismiss();
                    }
                    // A missing response or result leaves the pages unchanged and only sets saving
                    // to true.
                    if (response2 == null || response2.getResult() == null) {
                        activity.saving = true;
                    } else {
                        activity.modified = false;
                        ToastManager.showToast(activity, R.string.message_save_success);
                        GalleryResponse galleryResponse;
                        // A new page takes the id returned in the result and is appended; an
                        // existing page replaces the entry at pageIndex.
                        if (activity.isNewPage) {
                            galleryResponse = (GalleryResponse) extra;
                            galleryResponse.setPageId(response2.getResult());
                            activity.galleryResponses.add(galleryResponse);
                        } else {
                            galleryResponse = (GalleryResponse) extra;
                            activity.galleryResponses.set(activity.pageIndex, galleryResponse);
                        }
                        // With flag set the activity moves on, finishing instead when the next
                        // index would be 20: saving page 19 closes the screen, while saving page 3
                        // binds page 4.
                        if (activity.flag) {
                            int pageI = activity.pageIndex + 1;
                            if (pageI == 20) {
                                activity.finish();
                            } else {
                                activity.pageIndex = pageI;
                                activity.bindPage();
                            }
                        } else {
                            // Otherwise it stays on this page, recording the returned id and
                            // clearing isNewPage, so the next save replaces the entry instead of
                            // appending.
                            activity.pageId = response2.getResult();
                            activity.isNewPage = false;
                        }
                    }
                }
                break;
        }
    }
}
