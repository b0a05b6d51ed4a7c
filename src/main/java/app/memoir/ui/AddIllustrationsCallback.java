/*
 * Handles two outcomes for the illustration-editing screen: a yes/no dialog answer and the result
 * of an album picker. A confirmed answer clears the activity's flag and then saves, while a
 * declined one sets noticeConfirmed and closes the screen. A picker result puts the first returned
 * image into the illustration slot at the activity's tempIndex, marks the screen modified and
 * clears the photo URL of the matching photo info, so tempIndex must point at the intended slot
 * before the picker is launched.
 */
package app.memoir.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.dialog.BooleanListener;
import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.retrofit.bean.GalleryPhotoInfo;
import com.telvorix.mymemoir.widget.IllustrationView;

import java.util.ArrayList;

public final class AddIllustrationsCallback implements BooleanListener, ActivityResultCallback {
    public final AddIllustrationsActivity activity;

    public AddIllustrationsCallback(AddIllustrationsActivity addInsertImageActivity) {
        this.activity = addInsertImageActivity;
    }

    @Override
    public final void onResult(boolean confirmed) {
        AddIllustrationsActivity addInsertImageActivity = this.activity;
        if (confirmed) {
            // Cleared before validateAndSave is called, so the save runs with the flag already
            // off.
            addInsertImageActivity.flag = false;
            addInsertImageActivity.validateAndSave();
        } else {
            addInsertImageActivity.noticeConfirmed = true;
            addInsertImageActivity.finish();
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        int i = AddIllustrationsActivity.DEFAULT_INDEX;
        AddIllustrationsActivity addInsertImageActivity = this.activity;
        addInsertImageActivity.getClass();
        // -1 is Activity.RESULT_OK; a cancelled pick leaves the slots and the modified state
        // untouched.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent == null) {
                return;
            }
            // Only the first entry is used; the list is expected to hold at least one item.
            ArrayList<String> stringArrayListExtra = intent.getStringArrayListExtra("extra_album_list");
            String str = stringArrayListExtra.get(0);
            // Newer Android versions return a URI; only its path is used
            if (Build.VERSION.SDK_INT > 28) {
                Uri parse = Uri.parse(str);
                str = parse.getPath();
            }
            ((IllustrationView) addInsertImageActivity.illustrationViews.get(addInsertImageActivity.tempIndex)).setImage(str);
            addInsertImageActivity.modified = true;
            // The empty check skips this step when no photo infos are loaded; otherwise the slot's
            // stored URL is dropped because a local image now replaces it.
            if (!addInsertImageActivity.photoInfos.isEmpty() && addInsertImageActivity.photoInfos.get(addInsertImageActivity.tempIndex) != null) {
                ((GalleryPhotoInfo) addInsertImageActivity.photoInfos.get(addInsertImageActivity.tempIndex)).setPhotoUrl(null);
            }
        }
    }
}
