/*
 * Lets the user fill gallery pages for one order with cropped photos and descriptions, one page at
 * a time, and save each page to the server. onCreate asks for the order's saved pages. bindPage
 * then either rebuilds a saved page or starts a new one with a random style. layoutIllustrations
 * turns that style into IllustrationView slots whose list positions match the entries of
 * photoInfos. validateAndSave checks the slots, uploads missing photos through uploadCroppedBitmap
 * and uploadNextPhoto, and ends in saveGallery. Every request carries the activity's tag so onStop
 * can cancel them, and finish asks for confirmation while modified is set.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.ResponseCallback;
import app.memoir.ui.AddIllustrationCallback;
import app.memoir.ui.AddIllustrationUploadCallback;
import app.memoir.ui.AddIllustrationsCallback;
import app.memoir.ui.BaseActivity;

import app.api.ApiHelper;
import app.binding.ProfileBinding;
import app.dialog.ChoiceDialogFragment;
import app.dialog.ProgressDialogFragment;
import app.dialog.RequestCallback;
import app.dialog.YearPickerDialog;
import app.net.ApiClient;
import app.ui.click.ActionClickListener;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.GalleryPhotoInfo;
import com.telvorix.mymemoir.retrofit.bean.GalleryResponse;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.SaveGalleryRequest;
import com.telvorix.mymemoir.retrofit.response.ListGalleryResponse;
import com.telvorix.mymemoir.retrofit.response.SaveGalleryResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.ImageUtil;
import com.telvorix.mymemoir.utils.MediaDataManager;
import com.telvorix.mymemoir.utils.ToastManager;
import com.telvorix.mymemoir.widget.IllustrationView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;

public class AddIllustrationsActivity extends BaseActivity<ProfileBinding> {

    /**
     * Used as list index 0 when emptying illustrationViews, as the width element of
     * getScreenDisplayMetrics, and as the argument that builds the notice dialog.
     */
    public static final int DEFAULT_INDEX = 0;

    public final String tag = getClass().getSimpleName();
    /**
     * Slots of the current page in the order layoutIllustrations adds them. Slot i holds the photo
     * of photoInfos entry i, so both lists are read with the same index.
     */
    public ArrayList<IllustrationView> illustrationViews = new ArrayList<>();
    public ChoiceDialogFragment noticeDialog;
    /**
     * layoutIllustrations resets this to false on every rebuild. While it is true and
     * noticeConfirmed is false, finish shows the notice dialog instead of closing.
     */
    public boolean modified = false;
    public boolean noticeConfirmed = false;
    public String orderId;
    /**
     * True when pageIndex has no saved page in galleryResponses. validateAndSave then needs every
     * slot filled from scratch.
     */
    public boolean isNewPage = true;
    /**
     * Null for a new page; otherwise the saved page's id, passed back unchanged by saveGallery.
     */
    public Integer pageId;
    /**
     * Layout style from 1 to 8, each a case in layoutIllustrations. A saved page keeps its stored
     * value.
     */
    public int style;
    /**
     * While true, validateAndSave skips every check and goes straight to saveGallery.
     */
    public boolean saving;
    /**
     * Zero-based page position. It selects the entry of galleryResponses, is sent as seq, and is
     * shown to the user plus one.
     */
    public int pageIndex = 0;
    /**
     * Saved pages of the order, indexed by pageIndex. onRestart lists them again while this is
     * still null.
     */
    public List<GalleryResponse> galleryResponses;
    /**
     * Photo entries of the current page. bindPage clears and refills the list, so it always
     * belongs to the page last bound. Entries may be null or lack a title or URL.
     */
    public final ArrayList<GalleryPhotoInfo> photoInfos = new ArrayList<>();
    /**
     * Position in photoInfos and illustrationViews that the upload walk has reached.
     * validateAndSave resets it to 0.
     */
    public int uploadIndex = 0;
    public boolean flag = true;
    public ProgressDialogFragment uploadProgressDialog;
    /**
     * Path of the last temporary image file written by uploadCroppedBitmap; each upload replaces
     * it.
     */
    public String tmpFilePath;
    public final AddIllustrationsCallback resultCallback = new AddIllustrationsCallback(this);
    public final AddIllustrationCallback illustrationCallback = new AddIllustrationCallback(this);
    public final ActionClickListener clickListener = new ActionClickListener(3, this);
    public YearPickerDialog dialog;
    public ActivityResultLauncher pickImageLauncher;
    public int tempIndex;

    /**
     * Listener handed to the notice dialog the first time finish creates it.
     */
    public final AddIllustrationsCallback noticeListener = new AddIllustrationsCallback(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLight(true);
        illustrationViews = new ArrayList<>();
        // AndroidX requires result launchers to be registered before the activity is started,
        // which is why this happens in onCreate and not on the first pick.
        pickImageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new AddIllustrationsCallback(this));
        // Pushes the content below the status bar by that bar's height in pixels.
        binding.contentFrame.setPadding(0, CommonUtils.getStatusBarHeight(this), 0, 0);

        binding.icon.setOnClickListener(clickListener);
        binding.actionText.setOnClickListener(clickListener);
        binding.titleText.setOnClickListener(clickListener);
        binding.valueText.setOnClickListener(clickListener);
        binding.footerText.setOnClickListener(clickListener);
        // These four actions start disabled. Within this file, only bindPage changes an enabled
        // state, and only for footerText.
        binding.titleText.setEnabled(false);
        binding.valueText.setEnabled(false);
        binding.actionText.setEnabled(false);
        binding.footerText.setEnabled(false);
        ResponseCallback listCallback = new ResponseCallback(0, this);
        // orderId is whatever onReadExtras stored, so this request relies on the extras having
        // been read before onCreate reaches here.
        Call<ListGalleryResponse> call = ApiHelper.getApiService().listGallery(
                new OrderIdRequest(orderId));
        // Enqueuing with tag ties the request to this activity, so onStop can cancel it and
        // onRestart issues it again while no gallery has arrived.
        ApiClient.getInstance().enqueue(call, listCallback, tag);

    }

    @Override
    public final void onReadExtras(Bundle bundle) {
        // Bundle.getString gives null when the key is absent, and that null then goes into every
        // request of the order.
        orderId = bundle.getString("extra_order_id");
    }

    @Override
    public final ProfileBinding createBinding() {
        // Inflates with no parent and without attaching. The root view becomes the binding's
        // ConstraintLayout.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        // missingId always holds the id of the view being looked up next. The first lookup that
        // returns null leaves it pointing at that view for the exception message.
        int missingId = 2131296376;
        ImageView icon = (ImageView) DeviceUtils.findChildViewById(2131296376, view);
        if (icon != null) {
            missingId = 2131296390;
            if ((LinearLayout) DeviceUtils.findChildViewById(2131296390, view) != null) {
                missingId = 2131296411;
                TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296411, view);
                if (titleText != null) {
                    missingId = 2131296443;
                    LinearLayout infoLayout = (LinearLayout) DeviceUtils.findChildViewById(2131296443, view);
                    if (infoLayout != null) {
                        missingId = 2131296475;
                        TextView labelText = (TextView) DeviceUtils.findChildViewById(2131296475, view);
                        if (labelText != null) {
                            missingId = 2131296770;
                            TextView valueText = (TextView) DeviceUtils.findChildViewById(2131296770, view);
                            if (valueText != null) {
                                missingId = 2131296850;
                                TextView footerText = (TextView) DeviceUtils.findChildViewById(2131296850, view);
                                if (footerText != null) {
                                    missingId = 2131297011;
                                    TextView actionText = (TextView) DeviceUtils.findChildViewById(2131297011, view);
                                    if (actionText != null) {
                                        missingId = 2131297085;
                                        FrameLayout contentFrame = (FrameLayout) DeviceUtils.findChildViewById(2131297085, view);
                                        if (contentFrame != null) {
                                            // Reached only when all nine views were found. The
                                            // LinearLayout checked second is required but is not
                                            // kept in the binding.
                                            return new ProfileBinding((ConstraintLayout) view, icon, titleText, infoLayout,
                                                    labelText, valueText, footerText, actionText, contentFrame);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id into its resource name so the exception names the missing view rather than
        // a raw number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the page at pageIndex. Either it rebuilds a saved page from galleryResponses, or it
     * starts a fresh page. In both cases it lays out slots before filling photoInfos, because
     * layoutIllustrations replaces every slot view.
     */
    public final void bindPage() {

        // The previous-page action is only usable past the first page.
        binding.footerText.setEnabled(pageIndex != 0);//上一页
        // A null or empty list, or an index past the saved pages, means a page not yet saved. For
        // example, with 3 saved pages, pageIndex 3 starts a new one.
        if (galleryResponses == null || galleryResponses.isEmpty() || pageIndex >= galleryResponses.size()) {
            // page not saved yet: pick a random layout style
            isNewPage = true;
            pageId = null;
            Random random = new Random();
            // nextInt(8) returns 0 to 7, so style ranges over 1 to 8, matching the cases in
            // layoutIllustrations. A draw of 3 gives style 4: one large slot and two half-width
            // slots.
            int styleIndex = random.nextInt(8);
            style = styleIndex + 1;
            layoutIllustrations();
            // A new page starts with no photo entries, so validateAndSave checks the slots
            // instead.
            photoInfos.clear();
        } else {
            isNewPage = false;
            // The saved page's id and style are kept so saveGallery updates that page instead of
            // creating another.
            pageId = galleryResponses.get(pageIndex).getPageId();
            style = galleryResponses.get(pageIndex).getStyle();
            layoutIllustrations();
            photoInfos.clear();
            photoInfos.addAll(galleryResponses.get(pageIndex).getPhotoInfos());
            // Each saved photo fills the slot with the same index. This needs the stored style to
            // have at least as many slots as there are photos; otherwise get(i) throws
            // IndexOutOfBoundsException.
            for (int i = 0; i < photoInfos.size(); i++) {
                GalleryPhotoInfo photoInfo = photoInfos.get(i);
                illustrationViews.get(i).setImageUrl(photoInfo.getPhotoUrl());
                illustrationViews.get(i).setDesc(photoInfo.getTitle());
            }
        }

            // The label counts from 1, so pageIndex 0 shows page 1 and the next-page label shows
            // 2.
            binding.labelText.setText(getString(R.string.description_page_index, pageIndex + 1));
            // Page 20 (pageIndex 19) is the last one. It shows a fixed finish text and hides
            // actionText instead of offering page 21.
            if (pageIndex+1 == 20) {
                binding.valueText.setText("完成");
                binding.actionText.setVisibility(View.GONE);
            } else {
                binding.valueText.setText(getString(R.string.action_add_index, pageIndex + 2));
                binding.actionText.setVisibility(View.VISIBLE);
            }

    }


    @Override
    public final void onBackPressed() {
        // Sends back presses through the overridden finish so unsaved changes still raise the
        // notice dialog.
        finish();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onStop cancels the tagged list request. If the activity stopped before the pages
        // arrived, this issues the request again; once pages are loaded, it does nothing.
        if (galleryResponses == null) {
            Call<ListGalleryResponse> call = ApiHelper.getApiService().listGallery(new OrderIdRequest(orderId));
            ApiClient.getInstance().enqueue(call, new ResponseCallback(0, this), tag);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels every request enqueued with this tag, including listing, uploads and saves still
        // in flight.
        ApiClient.getInstance().cancelRequests(tag);
    }

    public final void showUploadProgress() {
        // Created once and reused for later uploads.
        if (uploadProgressDialog == null) {
            uploadProgressDialog = new ProgressDialogFragment();
        }
        // isAdded prevents a second show of a dialog fragment that is already attached, which
        // would fail.
        if (!uploadProgressDialog.isAdded()) {
            uploadProgressDialog.show(getSupportFragmentManager(), "UploadProgressDialog");
        }
    }


    @Override
    public final void finish() {
        // Closes at once unless there are changes the user has not yet confirmed leaving. In that
        // case the notice dialog is shown again on each attempt.
        if (modified && !noticeConfirmed) {
            if (noticeDialog == null) {
                noticeDialog = ChoiceDialogFragment.newInstance(DEFAULT_INDEX);
                noticeDialog.listener = noticeListener;
            }
            noticeDialog.show(getSupportFragmentManager(),
                    "UpdateGenealogyNoticeDialog");
        } else {
            super.finish();
        }
    }

    /**
     * Checks that the current page is complete and sends it. A new page has every slot uploaded,
     * starting with slot 0. For a saved page, missing titles are taken from the slots and entries
     * without a URL are uploaded through uploadNextPhoto. A saved page with nothing missing
     * returns without any request.
     */
    public final void validateAndSave() {
        if(!saving){
            boolean hasNewPic = false;
            // Every validation restarts the upload walk at the first slot.
            uploadIndex = 0;
            // A new page needs every slot to have both a description and a newly picked image. One
            // empty slot blocks the upload and shows the hint toast.
            if (isNewPage) {
                hasNewPic = true;
                for (IllustrationView view : illustrationViews) {
                    if (TextUtils.isEmpty(view.getDesc()) || !view.isAddNewPic()) {
                        hasNewPic = false;
                        break;
                    }
                }
                if (hasNewPic) {
                    showUploadProgress();
                    // Only slot 0's cropped bitmap is uploaded here, and uploadIndex stays 0.
                    uploadCroppedBitmap(illustrationViews.get(uploadIndex).getCropBitmap());
                } else {
                    ToastManager.showToast(AddIllustrationsActivity.this, R.string.label_illustrations_needed);
                }
                // The new-page path never reaches saveGallery directly.
                return;
            } else {
                boolean needEdit = false;
                // First pass: any null entry, or one lacking a title or photo URL, means the page
                // still needs work.
                for (int i = 0; i < photoInfos.size(); i++) {
                    GalleryPhotoInfo galleryPhotoInfo = photoInfos.get(i);
                    if (galleryPhotoInfo == null || TextUtils.isEmpty(galleryPhotoInfo.getTitle()) || TextUtils.isEmpty(galleryPhotoInfo.getPhotoUrl())) {
                        needEdit = true;
                        break;
                    }
                }
                // A saved page with every entry complete has nothing to send.
                if (!needEdit) {
                    return;
                }
                hasNewPic = true;
                // Second pass: a non-null entry without a title needs a description typed in its
                // slot, and a null entry needs both a description and a new image. For example,
                // with entries [complete, null] and slot 1 holding a description and a new image,
                // the pass ends true.
                for (int i = 0; i < photoInfos.size(); i++) {
                    GalleryPhotoInfo galleryPhotoInfo = photoInfos.get(i);
                    if (galleryPhotoInfo != null) {
                        if (TextUtils.isEmpty(galleryPhotoInfo.getTitle()) && TextUtils.isEmpty(illustrationViews.get(i).getDesc())) {
                            hasNewPic = false;
                            break;
                        }
                    } else {
                        if (!TextUtils.isEmpty(illustrationViews.get(i).getDesc()) && illustrationViews.get(i).isAddNewPic()) {
                            hasNewPic = true;
                        } else {
                            hasNewPic = false;
                            break;
                        }
                    }

                }
                // At least one slot failed the second pass, so the user is asked to finish the
                // illustrations.
                if (!hasNewPic) {
                    ToastManager.showToast(AddIllustrationsActivity.this, R.string.label_illustrations_needed);
                    return;
                }
                // all photos already uploaded?
                for (int i = this.uploadIndex; i < photoInfos.size(); i++) {
                    GalleryPhotoInfo galleryPhotoInfo = photoInfos.get(i);
                    if (galleryPhotoInfo == null || TextUtils.isEmpty(galleryPhotoInfo.getPhotoUrl())) {
                        hasNewPic = false;
                        break;
                    } else {
                        hasNewPic = true;
                    }
                }
                if (hasNewPic) {
                    // All photos exist on the server, so missing titles are copied from their
                    // slots' descriptions before saving.
                    for (int i = this.uploadIndex; i < photoInfos.size(); i++) {
                        GalleryPhotoInfo galleryPhotoInfo = photoInfos.get(i);
                        if (TextUtils.isEmpty(galleryPhotoInfo.getTitle()))
                            galleryPhotoInfo.setTitle(illustrationViews.get(i).getDesc());
                    }
                } else {
                    // At least one entry still lacks a photo, so the upload walk starts instead of
                    // the save.
                    uploadNextPhoto();
                    return;
                }
            }
        }

        // Reached when a saved page is ready after the titles are copied, or at once when saving
        // is true and every check was skipped.
        saveGallery();
    }

    /**
     * Walks photoInfos from uploadIndex. It uploads the first slot whose entry is null or has no
     * URL, and steps past entries that already have one. When the walk reaches the last entry and
     * that entry has a URL, it saves. With entries [has URL, null] and uploadIndex 0, it moves to
     * 1 and uploads slot 1's bitmap. When uploadIndex is at or past the end, it does nothing.
     */
    public final void uploadNextPhoto() {
        if (uploadIndex < photoInfos.size()) {
            GalleryPhotoInfo galleryPhotoInfo = photoInfos.get(uploadIndex);
            if (galleryPhotoInfo == null || TextUtils.isEmpty(galleryPhotoInfo.getPhotoUrl())) {
                showUploadProgress();
                // Starts one upload and returns. Going on to the next slot is left to whatever
                // handles the upload result.
                uploadCroppedBitmap(illustrationViews.get(uploadIndex).getCropBitmap());
            } else {
                if (uploadIndex == photoInfos.size() - 1) {
                    saveGallery();
                } else {
                    uploadIndex++;
                    uploadNextPhoto();
                }
            }
        }
    }

    /**
     * Sends the current page with its id (null for a new page), order, style, position and photo
     * entries. The same values also go into a GalleryResponse handed to the result callback, so
     * the callback has the page as it was sent.
     */
    public final void saveGallery() {
        saving = false;
        GalleryResponse galleryInfo = new GalleryResponse.Builder()
                .pageId(pageId)
                .orderId(orderId)
                .style(style)
                .seq(pageIndex)
                .photoInfos(photoInfos)
                .build();
        SaveGalleryRequest request = new SaveGalleryRequest.Builder()
                .pageId(pageId)
                .orderId(orderId)
                .style(style)
                .seq(pageIndex)
                .photoInfos(photoInfos)
                .build();
        // The callback is built with 2 and the page snapshot. The request is tagged, so onStop
        // cancels it like the others.
        RequestCallback callback = new RequestCallback(this, 2, galleryInfo);
        Call<SaveGalleryResponse> call = ApiHelper.getApiService().saveGallery(request);
        ApiClient.getInstance().enqueue(call, callback, tag);

    }

    /**
     * Replaces all slot views with the set that style calls for. It adds each slot both to
     * infoLayout and to illustrationViews in index order and gives every slot the same callback. A
     * style outside 1 to 8 leaves the page with no slots.
     */
    public final void layoutIllustrations() {

        // A freshly built page counts as unchanged, so switching pages resets the
        // leave-confirmation state.
        modified = false;
        binding.infoLayout.removeAllViews();
        // Each old slot is removed from the list and has clear called on it before it is dropped.
        while (!illustrationViews.isEmpty()) {
            illustrationViews.remove(DEFAULT_INDEX).clear();
        }
        illustrationViews.clear();
        switch (style) {
            case 1: {
                // Style 1 is a single slot. Full-width slots are the screen width minus
                // dip2px(48); with a width of 1080 and dip2px(48) of 144, that gives 936.
                IllustrationView illustrationView1 = new IllustrationView(this, 0, 1, CommonUtils.getScreenDisplayMetrics(this)[0] - CommonUtils.dip2px(24 * 2), 2);
                illustrationView1.setOnIllustrationViewCallback(illustrationCallback);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.infoLayout.addView(illustrationView1, params1);
                illustrationViews.add(illustrationView1);
            }
            break;
            case 2: {
                IllustrationView listIllustrationView = new IllustrationView(this, 0,
                        2, CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(24 * 2), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);

                listIllustrationView = new IllustrationView(this, 1,
                        2, CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(24 * 2), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every slot or row after the first gets a 20 dp top margin to space it from the
                // one above.
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);
            }
            break;
            case 3: {
                // Style 3 is two slots at the screen width minus dip2px(160), stacked vertically.
                IllustrationView listIllustrationView = new IllustrationView(this, 0, 4,
                        CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(160), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);

                listIllustrationView = new IllustrationView(this, 1,
                        4, CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(160), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);
            }
            break;
            case 6: {
                //大图+中图
                IllustrationView listIllustrationView = new IllustrationView(this, 0, 2,
                        CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(24 * 2), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);

                listIllustrationView = new IllustrationView(this, 1,
                        4, CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(160), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);
            }
            break;
            case 7: {
                //中图+大图
                IllustrationView listIllustrationView = new IllustrationView(this, 0, 4,
                        CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(160), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);

                listIllustrationView = new IllustrationView(this, 1,
                        2, CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(24 * 2), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);
            }
            break;
            case 4: {
                //大图+两个小图
                IllustrationView listIllustrationView = new IllustrationView(this, 0, 2,
                        CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(24 * 2), 2);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);

                // The two small slots share a RelativeLayout row inset 24 dp on each side. The
                // first child sits at the start, and the second is pinned to the end by
                // ALIGN_PARENT_END.
                RelativeLayout horizonLayout1 = new RelativeLayout(this);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //子元素与屏幕间隔
                allParams.leftMargin = CommonUtils.dip2px(24);
                allParams.rightMargin = CommonUtils.dip2px(24);
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(horizonLayout1, allParams);

                // Half of the full slot width, floored by integer division. With a width of 1080
                // and dip2px(48) of 144, each half is 468.
                final int IC_HALF_WIDTH = (CommonUtils.getScreenDisplayMetrics(this)[0] - CommonUtils.dip2px(24 * 2)) / 2;
                listIllustrationView = new IllustrationView(this, 1,
                        3, IC_HALF_WIDTH, 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                horizonLayout1.addView(listIllustrationView);
                illustrationViews.add(listIllustrationView);

                listIllustrationView = new IllustrationView(this, 2,
                        3, IC_HALF_WIDTH, 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vlp.addRule(RelativeLayout.ALIGN_PARENT_END);
                horizonLayout1.addView(listIllustrationView, vlp);
                illustrationViews.add(listIllustrationView);

            }
            break;
            case 8: {
                //两个小图+大图
                RelativeLayout horizonLayout1 = new RelativeLayout(this);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //子元素与屏幕间隔
                allParams.leftMargin = CommonUtils.dip2px(24);
                allParams.rightMargin = CommonUtils.dip2px(24);
                binding.infoLayout.addView(horizonLayout1, allParams);

                final int IC_HALF_WIDTH = (CommonUtils.getScreenDisplayMetrics(this)[0] - CommonUtils.dip2px(24 * 2)) / 2;
                IllustrationView listIllustrationView = new IllustrationView(this, 0,
                        3, IC_HALF_WIDTH, 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                horizonLayout1.addView(listIllustrationView);
                illustrationViews.add(listIllustrationView);

                listIllustrationView = new IllustrationView(this, 1,
                        3, IC_HALF_WIDTH, 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vlp.addRule(RelativeLayout.ALIGN_PARENT_END);
                horizonLayout1.addView(listIllustrationView, vlp);
                illustrationViews.add(listIllustrationView);
                //大图
                listIllustrationView = new IllustrationView(this, 2, 2,
                        CommonUtils.getScreenDisplayMetrics(this)[DEFAULT_INDEX] - CommonUtils.dip2px(24 * 2), 2);
                listIllustrationView.setOnIllustrationViewCallback(illustrationCallback);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(listIllustrationView, allParams);
                illustrationViews.add(listIllustrationView);
            }
            break;

            case 5: {
                // Style 5 is a 2 by 2 grid built from two inset rows. Indices 0 and 1 fill the top
                // row and 2 and 3 the bottom row, giving four slots, the most of any style.
                final int IC_HALF_WIDTH = (CommonUtils.getScreenDisplayMetrics(this)[0] - CommonUtils.dip2px(24 * 2)) / 2;
                RelativeLayout horizonLayout1 = new RelativeLayout(this);
                LinearLayout.LayoutParams allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //子元素与屏幕间隔
                allParams.leftMargin = CommonUtils.dip2px(24);
                allParams.rightMargin = CommonUtils.dip2px(24);
                binding.infoLayout.addView(horizonLayout1, allParams);


                IllustrationView illustrationView = new IllustrationView(this, 0,
                        3, IC_HALF_WIDTH, 2);
                illustrationView.setOnIllustrationViewCallback(illustrationCallback);
                horizonLayout1.addView(illustrationView);
                illustrationViews.add(illustrationView);

                illustrationView = new IllustrationView(this, 1,
                        3, IC_HALF_WIDTH, 2);
                illustrationView.setOnIllustrationViewCallback(illustrationCallback);
                RelativeLayout.LayoutParams vlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                vlp.addRule(RelativeLayout.ALIGN_PARENT_END);
                horizonLayout1.addView(illustrationView, vlp);
                illustrationViews.add(illustrationView);

                // A new row object is needed for the bottom pair. Reusing the first row would
                // stack all four slots in one RelativeLayout.
                horizonLayout1 = new RelativeLayout(this);
                allParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //子元素与屏幕间隔
                allParams.leftMargin = CommonUtils.dip2px(24);
                allParams.rightMargin = CommonUtils.dip2px(24);
                allParams.topMargin = CommonUtils.dip2px(20);
                binding.infoLayout.addView(horizonLayout1, allParams);

                illustrationView = new IllustrationView(this, 2,
                        3, IC_HALF_WIDTH, 2);
                illustrationView.setOnIllustrationViewCallback(illustrationCallback);
                horizonLayout1.addView(illustrationView);
                illustrationViews.add(illustrationView);

                illustrationView = new IllustrationView(this, 3,
                        3, IC_HALF_WIDTH, 2);
                illustrationView.setOnIllustrationViewCallback(illustrationCallback);
                RelativeLayout.LayoutParams bvlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bvlp.addRule(RelativeLayout.ALIGN_PARENT_END);
                horizonLayout1.addView(illustrationView, bvlp);
                illustrationViews.add(illustrationView);

            }
            break;
        }

    }

    /**
     * Writes the cropped bitmap to a temporary file and uploads that file under the activity's
     * tag, so onStop cancels it too. The millisecond timestamp in the name keeps successive files
     * apart, and tmpFilePath keeps only the newest path.
     */
    public final void uploadCroppedBitmap(Bitmap cropBitmap) {

        //保存到手机
        tmpFilePath = MediaDataManager.getInstance().getFilePath(0, "guide_memoir_tmp_" + String.valueOf(System.currentTimeMillis()));
        ImageUtil.saveBitmapToFile(cropBitmap, 100, tmpFilePath);
        File temp = new File(tmpFilePath);
        AddIllustrationUploadCallback uploadCallback = new AddIllustrationUploadCallback(this);
        ApiHelper.uploadFile(temp, tag, uploadCallback);
    }
}
