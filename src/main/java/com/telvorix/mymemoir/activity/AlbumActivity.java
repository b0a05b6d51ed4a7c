/*
 * Hosts an AlbumPickFragment for picking images, configured by a maximum count and a capture flag
 * taken from the launching extras. launchForResult starts the page for one item with capture
 * allowed. onCreate adds the fragment unless a restored one is found, and activity results are
 * forwarded to that fragment. finish returns selectedPaths under extra_album_list with RESULT_OK
 * only when resultDelivered is false, and nothing in this class sets it false.
 */
package com.telvorix.mymemoir.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.telvorix.mymemoir.R;

import java.util.ArrayList;

import app.memoir.ui2.AlbumPickFragment;

import holder.ActivityStack;
import androidx.viewbinding.ViewBinding;
import app.api.DeviceUtils;
import app.memoir.ui.BaseActivity;

/**
 * 相册选择页面
 */
public class AlbumActivity extends BaseActivity {

    public int maxCount;
    public boolean canCapture;
    /**
     * Starts true, so finish attaches no result unless another object clears this flag.
     */
    public boolean resultDelivered = true;
    public AlbumPickFragment albumFragment;
    /**
     * Raw list put into the result intent by finish.
     */
    public final ArrayList selectedPaths = new ArrayList<>();

    /**
     * 启动相册选择页面
     */
    public static void launchForResult(Context context, ActivityResultLauncher launcher) {
        Bundle extras = new Bundle();
        // Allows one item with capture, the same values onReadExtras uses as defaults.
        extras.putInt("extra_max_count", 1);
        extras.putBoolean("extra_can_capture", true);
        BaseActivity.startActivityForResult(context, AlbumActivity.class, extras, launcher);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        int maxCount = this.maxCount;
        boolean canCapture = this.canCapture;

        // A new fragment is built on every onCreate. After recreation it is discarded in favour of
        // the restored one.
        AlbumPickFragment fragment = new AlbumPickFragment();
        Bundle args = new Bundle();
        args.putInt("extra_max_count", maxCount);
        args.putBoolean("extra_can_capture", canCapture);
        fragment.setArguments(args);
        albumFragment = fragment;

        fragmentManager.getClass();
        androidx.fragment.app.Fragment existing = fragmentManager.findFragmentById(R.id.container);
        // The fragment manager restores its fragments on recreation, so reusing the existing one
        // avoids adding a second copy to the container.
        if (savedInstanceState != null && existing instanceof AlbumPickFragment) {
            albumFragment = (AlbumPickFragment) existing;
        } else {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.container, albumFragment, null);
            transaction.commit();
        }

        Window window = getWindow();
        // Clearing translucency and enabling system bar backgrounds are both needed for
        // setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.BLACK);
    }

    @Override
    public final void onReadExtras(Bundle bundle) {
        // Missing extras default to one item with capture allowed.
        maxCount = bundle.getInt("extra_max_count", 1);
        canCapture = bundle.getBoolean("extra_can_capture", true);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492901, null, false);
        FrameLayout layout = (FrameLayout) DeviceUtils.findChildViewById(R.id.container, view);
        if (layout == null) {
            String resourceName = view.getResources().getResourceName(R.id.container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The FrameLayout found here is the container that receives the fragment.
        return new ActivityStack((ConstraintLayout) view, 8, layout);
    }

    /**
     * 通过内容解析器查询URI对应的文件路径，查询失败时返回URI的路径
     */
    public final String getRealPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            // Any Throwable from query is printed and then handled like a null cursor, falling
            // back to the URI's path.
            cursor = getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (cursor == null) {
            return uri.getPath();
        } else {
            // Falls back to the URI's path when there is no row or no _data column;
            // getColumnIndex returns -1 when that column is absent.
            try {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex("_data");
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
                return uri.getPath();
            } finally {
                // Runs on every exit, including the early returns, so the cursor is always closed.
                cursor.close();
            }
        }
    }

    @Override
    public final void finish() {
        if (!resultDelivered) {
            Intent resultIntent = getIntent();
            // The selected paths are put into the intent that launched this page, which then
            // becomes the result.
            resultIntent.putExtra("extra_album_list", selectedPaths);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AlbumPickFragment albumFragment = this.albumFragment;
        if (albumFragment != null) {
            // Results are passed on to the fragment only once it exists.
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
