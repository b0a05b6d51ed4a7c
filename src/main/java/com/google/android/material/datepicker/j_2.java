package com.google.android.material.datepicker;

import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.ToastManager;

import app.binding.ActivityAttachBinding;
import app.login.ConfirmListener;
import app.memoir.ui2.OneKeyLoginFragment;
import app.net.ResultCallback;
import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import app.memoir.ui2.AlbumPickFragment;
import com.telvorix.mymemoir.retrofit.bean.PictureItem;
import com.telvorix.mymemoir.utils.MediaDataManager;

import java.io.File;
import java.util.List;

/**
 * One listener for several screens; a is the kind and b the screen or dialog it works for, which
 * other classes read back. As a login result: 5 agency login, 7 SMS-code login, 13 one-key login.
 * n(value): 8 updates the add-on total. l(picture, position): 12 picks a picture in the album, or
 * opens the camera from its first cell. 6, 9 and 11 only carry their target.
 */
public final class j_2 implements ResultCallback, app.crop.CropCallback {
    public final int a;
    public final Object b;

    public j_2(int kind, Object target) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public void onSuccess(Object bodyData) {
        switch (a) {
            case 5: {
                AgencyLoginActivity activity = (AgencyLoginActivity) b;
                ConfirmListener listener = AgencyLoginActivity.loginCallback;
                AgencyLoginActivity.loginCallback = null;
                if (listener != null) {
                    listener.onConfirm(true);
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 7: {
                InputVerifyCodeActivity activity = (InputVerifyCodeActivity) b;
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 13: {
                OneKeyLoginFragment fragment = (OneKeyLoginFragment) b;
                if (fragment.host != null) {
                    fragment.host.onResult(true);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onError(CustomException e) {
        switch (a) {
            case 5:
            case 7:
                ToastManager.showToast((Activity) b, e.getMessage());
                return;
            case 13: {
                OneKeyLoginFragment fragment = (OneKeyLoginFragment) b;
                if (fragment.getActivity() != null) {
                    ToastManager.showToast(fragment.getActivity(), e.getMessage());
                }
                return;
            }
            default:
                return;
        }
    }

    /** Kind 6: a failed save of the cropped picture leaves the screen as it is. */
    @Override
    public void onError() {
    }

    /**
     * Kind 8: value is the add-ons' total in cents, shown with the package price.
     */
    public void n(Object value) {
        if (a == 8) {
            ListAttachActivity activity = (ListAttachActivity) b;
            int cents = activity.memoirsPackage.getPriceCent() + (Integer) value;
            ((ActivityAttachBinding) activity.binding).priceText.setText(
                    activity.getString(2131755337, AppTextUtil.formatPrice(cents / 100f)));
        }
    }

    /**
     * Kind 12: with capture on, the first cell takes a photo. Any other cell toggles its picture;
     * one allowed picture is replaced by the new pick, several stop at the maximum.
     */
    public void l(PictureItem item, int position) {
        AlbumPickFragment fragment = (AlbumPickFragment) b;
        if (position == 0 && fragment.canCapture) {
            fragment.fileName = "memoir_" + System.currentTimeMillis();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (Build.VERSION.SDK_INT <= 28) {
                fragment.cameraFilePath = MediaDataManager.getInstance().getFilePath(0, fragment.fileName);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fragment.cameraFilePath)));
            } else {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, fragment.fileName);
                fragment.imageUri = fragment.requireContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.imageUri);
            }
            fragment.cameraIntent = intent;
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 32);
            } else {
                fragment.startActivityForResult(intent, 1);
            }
            return;
        }
        List selected = fragment.activity.selectedPaths;
        String path = item.filePath != null ? item.filePath : fragment.activity.getRealPathFromUri(item.uri);
        if (item.isSelected) {
            item.isSelected = false;
            selected.remove(path);
        } else {
            if (fragment.maxCount == 1) {
                for (PictureItem other : fragment.adapter.pictures) {
                    other.isSelected = false;
                }
                selected.clear();
            }
            if (selected.size() < fragment.maxCount) {
                item.isSelected = true;
                selected.add(path);
            }
        }
        fragment.adapter.notifyDataSetChanged();
        fragment.updateConfirmButton();
    }
}
