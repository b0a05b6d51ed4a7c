/*
 * Shows a draft photo in a free-form crop view, with its description and cancel and confirm
 * buttons. onCreate reads the section, element, path, URL and description extras and styles the
 * crop view. It then loads the image with Glide, from the local file when a path is given and
 * otherwise from the URL, and reports load events to holder. It also reserves a timestamped
 * temporary path for the crop output, and onDestroy deletes the file there if one exists.
 */
package com.telvorix.mymemoir.activity;

import androidx.viewbinding.ViewBinding;
import app.ui.click.ActionClickListener;
import databinding.DraftInsertImageBinding;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.DraftInsertImageHolder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.MediaDataManager;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;

public class DraftInsertImageActivity extends BaseActivity<DraftInsertImageBinding> {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public String photoUrl;
    public String photoDesc;
    /**
     * Path reserved in onCreate for crop output; onDestroy removes the file at this path if it
     * exists.
     */
    public String cropTempPath;
    public int cropWidth;
    public int cropHeight;
    public String sectionId;
    public String elementId;
    public String photoPath;

    /**
     * Instance-based tag for the ApiClient requests that onDestroy cancels.
     */
    public final String tag = toString();
    /**
     * Glide request listener for the image load started in onCreate.
     */
    public final DraftInsertImageHolder holder = new DraftInsertImageHolder(this);
    public final CallbackHub callbackHub = new CallbackHub(this);
    public final j_2 pickerListener = new j_2(6, this);
    public final ActionClickListener clickListener = new ActionClickListener(6, this);

    @Override
    public final DraftInsertImageBinding createBinding() {
        // Looks up each required view in turn, with i tracking the current id, so a missing view
        // raises an exception that names it. The root is cast to LinearLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_insert_image, (ViewGroup) null, false);
        int i = R.id.cancel_button;
        TextView textView = (TextView) DeviceUtils.findChildViewById(R.id.cancel_button, inflate);
        if (textView != null) {
            i = R.id.crop_view;
            CropImageView cropImageView = (CropImageView) DeviceUtils.findChildViewById(R.id.crop_view, inflate);
            if (cropImageView != null) {
                i = R.id.description_text;
                TextView textView2 = (TextView) DeviceUtils.findChildViewById(R.id.description_text, inflate);
                if (textView2 != null) {
                    i = R.id.confirm_button;
                    TextView textView3 = (TextView) DeviceUtils.findChildViewById(R.id.confirm_button, inflate);
                    if (textView3 != null) {
                        i = R.id.widget_header;
                        ConstraintLayout constraintLayout = (ConstraintLayout) DeviceUtils.findChildViewById(R.id.widget_header, inflate);
                        if (constraintLayout != null) {
                            return new DraftInsertImageBinding((LinearLayout) inflate, textView, cropImageView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        // Any of these extras may be missing. photoPath decides the load source below, and
        // photoUrl is used only when photoPath is empty.
        this.sectionId = getIntent().getStringExtra("extra_section_id");
        this.elementId = getIntent().getStringExtra("extra_element_id");
        this.photoPath = getIntent().getStringExtra("extra_photo_path");
        this.photoUrl = getIntent().getStringExtra("extra_photo_url");
        String photoDesc = getIntent().getStringExtra("extra_photo_desc");
        this.photoDesc = photoDesc;
        ((DraftInsertImageBinding) this.binding).descriptionText.setText(photoDesc);
        ((DraftInsertImageBinding) this.binding).cropView.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
        ((DraftInsertImageBinding) this.binding).cropView.setOverlayColor(ContextCompat.getColor(this, R.color.black_overlay));
        ((DraftInsertImageBinding) this.binding).cropView.setGuideColor(ContextCompat.getColor(this, R.color.white_600));
        ((DraftInsertImageBinding) this.binding).cropView.setFrameColor(ContextCompat.getColor(this, R.color.white_600));
        ((DraftInsertImageBinding) this.binding).cropView.setHandleColor(ContextCompat.getColor(this, R.color.white_500));
        ((DraftInsertImageBinding) this.binding).cropView.setHandleSizeInDp(8);
        ((DraftInsertImageBinding) this.binding).cropView.setTouchPaddingInDp(16);
        ((DraftInsertImageBinding) this.binding).cropView.setFrameStrokeWeightInDp(1);
        ((DraftInsertImageBinding) this.binding).cropView.setGuideStrokeWeightInDp(1);
        ((DraftInsertImageBinding) this.binding).cropView.setCropMode(CropImageView.CropMode.FREE);
        RequestBuilder builder;
        // A non-empty local path takes priority over the URL; a null or empty path falls through
        // to loading photoUrl.
        if (!TextUtils.isEmpty(this.photoPath)) {
            String localPath = this.photoPath;
            if (localPath.startsWith("file://")) {
                localPath = localPath.substring(7);
            }
            builder = Glide.with(this).load(new File(localPath));
        } else {
            builder = Glide.with(this).load(this.photoUrl);
        }
        // The listener is attached before into() starts the load, so holder is notified of that
        // load's outcome.
        builder.listener(this.holder).into(((DraftInsertImageBinding) this.binding).cropView);
        // Appending the current time in milliseconds gives each launch its own temp file name.
        this.cropTempPath = new File(MediaDataManager.getInstance().getFilePath(0, "croptemp" + System.currentTimeMillis())).getPath();
        ((DraftInsertImageBinding) this.binding).cancelButton.setOnClickListener(this.clickListener);
        ((DraftInsertImageBinding) this.binding).confirmButton.setOnClickListener(this.clickListener);
        ((DraftInsertImageBinding) this.binding).descriptionText.setOnClickListener(this.clickListener);
        ((DraftInsertImageBinding) this.binding).confirmButton.setEnabled(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ApiClient.getInstance().cancelRequests(this.tag);
        // The path is null only if onCreate never reached its assignment. The exists check skips
        // deletion when nothing was written there.
        if (this.cropTempPath != null) {
            File cropTempFile = new File(this.cropTempPath);
            if (cropTempFile.exists()) {
                cropTempFile.delete();
            }
        }
    }
}
