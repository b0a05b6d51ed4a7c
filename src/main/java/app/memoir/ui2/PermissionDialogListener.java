/*
 * When a dialog is shown, asks the album-picking fragment to request media read permissions.
 * Variant 0 requests the granular image, audio and video permissions; any other variant requests
 * external storage read.
 */
package app.memoir.ui2;

import android.content.DialogInterface;

public final class PermissionDialogListener implements DialogInterface.OnShowListener {
    public final AlbumPickFragment fragment;
    public final int variant;

    public PermissionDialogListener(AlbumPickFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        androidx.fragment.app.Fragment f = fragment;
        switch (variant) {
            case 0:
                // Both branches use request code 51, so only the granted permissions tell them
                // apart.
                f.requestPermissions(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO"}, 51);
                break;
            default:
                f.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 51);
                break;
        }
    }
}
