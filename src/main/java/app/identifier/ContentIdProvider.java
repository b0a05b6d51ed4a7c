package app.identifier;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads an identifier from the "value" column of a content provider. cachedId is static and
 * shared by all subclasses, while checked and its result belong to each instance.
 */
public abstract class ContentIdProvider implements IdProvider {

    public boolean checked = false;
    public final String authority;
    public final String path;

    public static boolean available;
    public static String cachedId;
    /**
     * Per-instance copy of the check result. Later calls return this rather than the static
     * available, which is overwritten by whichever instance checks last.
     */
    private boolean checkedAvailable;

    public ContentIdProvider(String authority, String path) {
        this.authority = authority;
        this.path = path;
    }

    @Override
    public final boolean isAvailable(Context context) {
        if (checked) {
            return checkedAvailable;
        }
        if (context == null) {
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            available = packageManager != null && packageManager.resolveContentProvider(this.authority, 0) != null;
        } catch (Throwable ignore) {
            available = false;
        }
        checkedAvailable = available;
        checked = true;
        return available;
    }

    @Override
    public final String getIdentifier(Context context) {

        // An empty string counts like null, so an empty provider value is queried again on the
        // next call.
        if (TextUtils.isEmpty(cachedId)) {
            try {
                Uri uri = Uri.parse("content://" + authority + "/" + path);
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    try {
                        // If there are no rows or no "value" column, getString throws and the
                        // catch leaves the cache null.
                        cursor.moveToFirst();
                        cachedId = cursor.getString(cursor.getColumnIndex("value"));
                    } finally {
                        cursor.close();
                    }
                }
            } catch (Throwable e) {
                cachedId = null;
            }
        }

        return cachedId;
    }

    @Override
    public final boolean bindService(Context context) {
        // A content provider needs no connection, so binding reports true without using the
        // context.
        return true;
    }
}
