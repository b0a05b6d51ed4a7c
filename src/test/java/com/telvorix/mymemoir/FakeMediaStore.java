/*
 * Serves a picture library to code under test through Robolectric. install empties the shared row
 * list and registers this provider under the authority "media"; addPicture writes a real 40 by 30
 * PNG filled with one colour and records a row for it; query reads those rows back as a cursor.
 * The rows live in one static list shared by every instance, so install has to run at the start of
 * each test, or rows from an earlier test stay listed. The newest row always comes first, and each
 * id is the list size at insertion plus one.
 */
package com.telvorix.mymemoir;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The phone's picture library for tests: real image files, listed as MediaStore lists them. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Column order of every stored row; query maps each requested column name onto a position
     * here.
     */
    private static final String[] COLUMNS = {"_id", "bucket_display_name", "_data", "title"};
    /**
     * Static, so addPicture can record rows without a provider instance. Each row holds id,
     * bucket, file path and title in COLUMNS order.
     */
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** Adds a picture of the given colour and returns its file. */
    public static File addPicture(File dir, String name, int color) throws IOException {
        File file = new File(dir, name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Inserted at index 0 so the newest picture is listed first; with two pictures already
        // present, the new row gets id 3.
        ROWS.add(0, new Object[]{(long) ROWS.size() + 1, "Camera", file.getPath(), name});
        return file;
    }

    /** Registers an empty picture library as the phone's media provider. */
    public static void install() {
        ROWS.clear();
        org.robolectric.Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        String last = uri.getLastPathSegment();
        for (Object[] row : ROWS) {
            // A numeric last path segment, as in a URI ending in 3, keeps only the row with id 3;
            // any other URI lists every row.
            if (last != null && last.matches("\\d+") && (long) row[0] != Long.parseLong(last)) {
                continue;
            }
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // Looks each requested name up in COLUMNS, so a projection may reorder or subset
                // the columns. A name outside COLUMNS gives index -1, and the array access then
                // throws.
                values[i] = row[java.util.Arrays.asList(COLUMNS).indexOf(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = ROWS.size() + 1;
        // Rows added through the provider have no file path, so a query returns null in _data for
        // them.
        ROWS.add(0, new Object[]{id, "Camera", null, values.getAsString("title")});
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
