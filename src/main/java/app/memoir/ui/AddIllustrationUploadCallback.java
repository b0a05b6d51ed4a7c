/*
 * Handles the result of uploading one illustration image, one link in a sequential upload chain
 * driven by the activity's uploadIndex. Each response deletes the temporary image file written for
 * that upload. On success, the returned URL and the description from the view at uploadIndex are
 * stored in photoInfos. The index then advances, and either the next upload starts or, after the
 * last view, saveGallery runs. All work is skipped once the activity is gone.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.retrofit.bean.GalleryPhotoInfo;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.utils.ToastManager;
import com.telvorix.mymemoir.widget.IllustrationView;

import java.io.File;
import android.text.TextUtils;
import app.net.ApiCallback;

public final class AddIllustrationUploadCallback extends ApiCallback {
    public final AddIllustrationsActivity activity;

    public AddIllustrationUploadCallback(AddIllustrationsActivity addIllustrationsActivity) {
        super();
        this.activity = addIllustrationsActivity;
    }

    @Override // app.net.ApiCallback
    public final void onError(CustomException customException) {
        AddIllustrationsActivity addIllustrationsActivity = this.activity;
        // On failure the temp file is deleted and its path reset. uploadIndex is not advanced, so
        // the chain stops here; the progress closes and the error is shown, as for a failed save.
        if (!addIllustrationsActivity.isActivityGone()) {
            // Guarded with isAdded so that a progress dialog that was never shown, or has already
            // closed, is not dismissed.
            if (addIllustrationsActivity.uploadProgressDialog != null && addIllustrationsActivity.uploadProgressDialog.isAdded()) {
                addIllustrationsActivity.uploadProgressDialog.dismiss();
            }
            ToastManager.showToast(addIllustrationsActivity, customException.getMessage());
            if (!TextUtils.isEmpty(addIllustrationsActivity.tmpFilePath)) {
                File file = new File(addIllustrationsActivity.tmpFilePath);
                if (file.exists()) {
                    file.delete();
                }
                addIllustrationsActivity.tmpFilePath = "";
            }
        }
    }

    @Override // app.net.ApiCallback
    public final void onSuccess(Object obj) {
        StringUrlResponse stringUrlResponse = (StringUrlResponse) obj;
        AddIllustrationsActivity addIllustrationsActivity = this.activity;
        if (!addIllustrationsActivity.isActivityGone()) {
            // The temp file is removed before the URL is checked, so it is cleaned up even when
            // the response carries no URL.
            if (!TextUtils.isEmpty(addIllustrationsActivity.tmpFilePath)) {
                File file = new File(addIllustrationsActivity.tmpFilePath);
                if (file.exists()) {
                    file.delete();
                }
                addIllustrationsActivity.tmpFilePath = "";
            }
            if (stringUrlResponse == null || TextUtils.isEmpty(stringUrlResponse.getUrl())) {
                return;
            }
            // A new page builds photoInfos by appending, and uploads run in view order, so entry n
            // stays aligned with view n. An existing page already has one entry per view, so the
            // entry at uploadIndex is replaced.
            if (addIllustrationsActivity.isNewPage) {
                addIllustrationsActivity.photoInfos.add(new GalleryPhotoInfo.Builder().photoUrl(stringUrlResponse.getUrl()).title(((IllustrationView) addIllustrationsActivity.illustrationViews.get(addIllustrationsActivity.uploadIndex)).getDesc()).build());
            } else {
                addIllustrationsActivity.photoInfos.set(addIllustrationsActivity.uploadIndex, new GalleryPhotoInfo.Builder().photoUrl(stringUrlResponse.getUrl()).title(((IllustrationView) addIllustrationsActivity.illustrationViews.get(addIllustrationsActivity.uploadIndex)).getDesc()).build());
            }
            addIllustrationsActivity.uploadIndex++;
            // Example: with three views, the third success raises uploadIndex from 2 to 3, which
            // equals the size, so the gallery is saved instead of starting another upload.
            if (addIllustrationsActivity.uploadIndex == addIllustrationsActivity.illustrationViews.size()) {
                addIllustrationsActivity.saveGallery();
            } else if (addIllustrationsActivity.isNewPage) {
                addIllustrationsActivity.uploadCroppedBitmap(((IllustrationView) addIllustrationsActivity.illustrationViews.get(addIllustrationsActivity.uploadIndex)).getCropBitmap());
            } else {
                addIllustrationsActivity.uploadNextPhoto();
            }
        }
    }
}
