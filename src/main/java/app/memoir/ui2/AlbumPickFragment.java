/*
 * Lets the user pick images from the device's MediaStore in a four-column grid, with an optional
 * camera cell first. onStart() checks the image-read permission (READ_MEDIA_IMAGES from API 33,
 * READ_EXTERNAL_STORAGE below) and either shows a message dialog or starts cursor loader 0;
 * onRequestPermissionsResult() then starts the loader or finishes the activity. The loader
 * callbacks turn each cursor row into a PictureItem for PictureAdapter. After a camera capture,
 * onActivityResult() stores the photo, by file path up to API 28 and by content Uri from 29. The
 * confirm button follows the hosting AlbumActivity's selectedPaths.
 */
package app.memoir.ui2;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import android.content.ContentUris;
import android.database.Cursor;
import com.telvorix.mymemoir.retrofit.bean.PictureItem;
import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PictureAdapter;
import app.binding.AlbumBinding;
import app.dialog.MessageDialog2;

import com.telvorix.mymemoir.activity.AlbumActivity;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.ImageUtil;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.GridDividerItemDecoration;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;

public class AlbumPickFragment extends BaseBindingFragment<AlbumBinding> implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Column order is fixed: onLoadFinished() reads index 0 as the bucket name and index 1 as the
     * file path up to API 28 or the row _ID from API 29, so the two must stay in this order.
     */
    public static final String[] projectionColumns = new String[]{
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            Build.VERSION.SDK_INT <= 28 ? MediaStore.Images.Media.DATA : MediaStore.Images.Media._ID,
    };

    public PictureAdapter adapter;
    public final SparseArray selectedImages = new SparseArray<>();
    /**
     * Set from the "extra_max_count" argument in onAttach(); stays 1 when the fragment has no
     * arguments.
     */
    public int maxCount = 1;
    public boolean canCapture = true;

    /**
     * Handed to the adapter in setupViews(), before the adapter is attached to the grid.
     */
    public final com.google.android.material.datepicker.j_2 selectionListener = new com.google.android.material.datepicker.j_2(12, this);

    /**
     * Used by onActivityResult() from API 29: a failed capture deletes MediaStore image rows whose
     * title equals it, and a good one is copied to a file named after it with ".png" added.
     */
    public String fileName;
    /**
     * Photo location used up to API 28; onActivityResult() rewrites the file there and adds it to
     * MediaStore.
     */
    public String cameraFilePath;
    /**
     * Source of the captured photo from API 29; onActivityResult() skips the copy when it is null.
     */
    public Uri imageUri;
    public AlbumActivity activity;

    public Intent cameraIntent;

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        // Closes any message dialog onStart() left showing before acting on the answer.
        dismissLoadingDialog();
        // An empty grantResults counts as denied, and 0 means granted. If request 51 is denied,
        // getActivity() is finished; if granted, the loader starts. If request 32 is granted, cameraIntent
        // is launched with request code 1, which onActivityResult() handles.
        if (requestCode == 51) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else {
                LoaderManager loaderManager = LoaderManager.getInstance(this);
                loaderManager.initLoader(0, null, this);
            }
        } else if (requestCode == 32 && grantResults.length > 0 && grantResults[0] == 0) {
            startActivityForResult(cameraIntent, 1);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-checks activity.selectedPaths each time the fragment resumes, so the button matches
        // the current selection.
        updateConfirmButton();
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        // Keeps cameraFilePath across recreation, and onCreate() restores it. The path is then still
        // known when the capture result comes back.
        bundle.putString("cameraFilePath", cameraFilePath);
    }

    @Override
    public final androidx.viewbinding.ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131492974, viewGroup, false);
        // Each required view is looked up in turn and id always holds the one being checked, so
        // the exception names the first missing view; a missing toolbar, for example, leaves id at
        // the toolbar's id when the throw is reached.
        int id = 2131296437;
        TextView confirmView = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (confirmView != null) {
            id = 2131296836;
            RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296836, view);
            if (recyclerView != null) {
                id = 2131297075;
                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                if (toolbar != null) {
                    return new AlbumBinding((LinearLayout) view, confirmView, recyclerView, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called by onCreateView() once binding is set, so every view wired here is present.
     */
    @Override
    public final void setupViews() {
        ((AlbumBinding) binding).toolbar.setOnBackClickListener(new FinishClickListener(this, 0));
        getActivity();
        ((AlbumBinding) binding).recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ((AlbumBinding) binding).recyclerView.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(2.0f), CommonUtils.dip2px(2.0f), false));
        // canCapture is read only here, so it must already hold the value onAttach() took from the
        // arguments.
        adapter = new PictureAdapter(getContext(), canCapture);
        adapter.listener = selectionListener;
        ((AlbumBinding) binding).recyclerView.setAdapter(adapter);
        ((AlbumBinding) binding).confirmView.setOnClickListener(new FinishClickListener(this, 1));
        updateConfirmButton();
    }

    /**
     * Enabled only when the hosting activity has at least one selected path; onAttach() sets
     * activity only for an AlbumActivity host, so this needs such a host.
     */
    public final void updateConfirmButton() {
        ((AlbumBinding) binding).confirmView.setEnabled(activity.selectedPaths.size() > 0);
    }

    /**
     * Runs on every start: with permission missing it shows a message dialog and returns without
     * loading; otherwise initLoader() starts loader 0, or reuses the existing one rather than
     * creating a new loader.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_MEDIA_IMAGES") != 0) {
                Context context = getContext();
                PermissionDialogListener listener = new PermissionDialogListener(this, 0);
                String message = requireContext().getResources().getString(2131755442);
                // Any earlier dialog still showing is closed before loadingDialog is pointed at
                // the new one.
                dismissLoadingDialog();
                loadingDialog = new MessageDialog2(context, message);
                loadingDialog.setOnShowListener(listener);
                loadingDialog.show();
                return;
            }
        } else if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            Context context = getContext();
            PermissionDialogListener listener = new PermissionDialogListener(this, 1);
            String message = requireContext().getResources().getString(2131755442);
            dismissLoadingDialog();
            loadingDialog = new MessageDialog2(context, message);
            loadingDialog.setOnShowListener(listener);
            loadingDialog.show();
            return;
        }
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        loaderManager.initLoader(0, null, this);
    }

    /**
     * -1 is Activity.RESULT_OK; any other result code returns early without calling super.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        if (resultCode != -1) {
            // From API 29 a result other than OK removes every MediaStore image row whose title
            // equals fileName; up to API 28 nothing is removed.
            if (getActivity() != null && Build.VERSION.SDK_INT > 28 && fileName != null) {
                getActivity().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        "title = ?", new String[]{fileName});
            }
            return;
        }
        if (requestCode == 1) {
            // Up to API 28 the photo is a plain file: it is decoded, passed through
            // ImageUtil.rotateBitmapInNeeded, saved back over the same path, inserted into
            // MediaStore and announced to the media scanner.
            if (Build.VERSION.SDK_INT <= 28) {
                if (!TextUtils.isEmpty(cameraFilePath)) {
                    String path = cameraFilePath;
                    Bitmap decodeFile = BitmapFactory.decodeFile(path);
                    ImageUtil.saveBitmapToFile(ImageUtil.rotateBitmapInNeeded(path, decodeFile), cameraFilePath);
                    try {
                        // A FileNotFoundException from the insert is only printed; the scan
                        // broadcast is still sent.
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(), new File(cameraFilePath).getAbsolutePath(), cameraFilePath, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Uri fromFile = Uri.fromFile(new File(cameraFilePath));
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", fromFile);
                    activity.sendBroadcast(scanIntent);
                }
            } else if (imageUri != null) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                try {
                    // From API 29 the content at imageUri is copied into the app's external
                    // Pictures directory as fileName plus ".png"; an existing file of that name is
                    // replaced.
                    File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName + ".png");
                    if (file.exists()) {
                        file.delete();
                        file.createNewFile();
                    }
                    inputStream = getActivity().getContentResolver().openInputStream(imageUri);

                    try {
                        outputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (inputStream != null && outputStream != null) {
                        // Copies in 4 KiB chunks until read() returns -1 at end of stream; if
                        // either stream failed to open, nothing is copied.
                        byte[] buffer = new byte[4 * 1024];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether the copy ended normally or with an
                    // IOException; closeQuietly() skips a null one.
                    closeQuietly(inputStream);
                    closeQuietly(outputStream);
                }
                // Restarts loader 0 so the new picture shows up
                LoaderManager.getInstance(this).restartLoader(0, null, this);
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Closes a stream if present and prints an IOException instead of throwing it, so closing the
     * output still runs after the input fails to close.
     */
    private static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The framework calls this before onCreate() and onCreateView(), so maxCount and canCapture
     * are in place when setupViews() builds the adapter. A missing "extra_can_capture" keeps the
     * current value, true.
     */
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        if (context instanceof AlbumActivity) {
            activity = (AlbumActivity) context;
        }
        if (getArguments() != null) {
            maxCount = getArguments().getInt("extra_max_count", 1);
            canCapture = getArguments().getBoolean("extra_can_capture", canCapture);
        }
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The bundle is null on first creation, so cameraFilePath then starts null.
        if (bundle != null) {
            cameraFilePath = bundle.getString("cameraFilePath", null);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView() clears binding; a dialog still showing is closed as well.
        dismissLoadingDialog();
    }

    /** Loads the device's pictures, newest first. */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Null selection and arguments query every image row in external storage, returning the
        // columns of projectionColumns.
        return new CursorLoader(requireContext(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projectionColumns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /** Fills the grid: a path per picture up to API 28, a content Uri from 29. The camera cell, when shown, takes slot 0. */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        List<PictureItem> pictures = new ArrayList<>();
        if (canCapture) {
            pictures.add(new PictureItem(null, (String) null, false));
        }
        // A null cursor leaves only the camera cell, or an empty list when capture is off.
        while (cursor != null && cursor.moveToNext()) {
            String bucket = cursor.getString(0);
            if (Build.VERSION.SDK_INT <= 28) {
                pictures.add(new PictureItem(bucket, cursor.getString(1), false));
            } else {
                // The _ID is appended to the images Uri; a row with _ID 42 becomes
                // EXTERNAL_CONTENT_URI followed by "/42".
                pictures.add(new PictureItem(bucket, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(1)), false));
            }
        }
        // The whole list is replaced and redrawn on each load, including after the restart in
        // onActivityResult().
        adapter.pictures = pictures;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the list built from the old cursor before redrawing.
        adapter.pictures = null;
        adapter.notifyDataSetChanged();
    }
}
