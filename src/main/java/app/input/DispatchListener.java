/*
 * One callback object serves many screens, pairing a target object with a type code. The onResult
 * and onActivityResult callbacks switch on type to decide which class target is and what to do.
 * Every other callback casts target to a single fixed class. handleCommitContent is driven by
 * ContentInputConnection and treats target as a View that receives IME content.
 */
package app.input;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter.OnPositionSelectedListener;
import app.api.ApiHelper;
import app.binding.ReportMajorEventBinding;
import app.binding.ShippingAddressBinding;
import app.callback.ConfirmResultListener;
import app.dialog.AddressSelectListener;
import app.dialog.BooleanListener;
import app.dialog.ConfirmCallback;
import app.dialog.ConfirmDialogListener;
import app.dialog.StringPairListener;
import app.dialog.YearPickerDialog;
import app.event.EventMessage;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.EditChronicleRequestCallback;
import app.memoir.ui.InterviewQuestionsCallback;
import app.memoir.ui.VerifyCodeCallback;
import app.memoir.ui2.ProjectListFragment;
import app.memoir.ui2.ReaderFragment;
import app.net.IntListener;



import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AccountCancellationActivity;
import com.telvorix.mymemoir.activity.AddHostInfoActivity;
import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.DraftInsertImageActivity;
import com.telvorix.mymemoir.activity.EditChronicleActivity;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.activity.ListPackageActivity;
import com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity;
import com.telvorix.mymemoir.activity.SettingActivity;
import com.telvorix.mymemoir.activity.ShippingAddressActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.retrofit.request.RemoveChronicleRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;
import com.telvorix.mymemoir.widget.loadmorerv.LoadMoreRecycleView;
import com.telvorix.mymemoir.widget.loopwheelview.OnItemSelectedListener;

import listener.ActivityHolder;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import java.util.List;

import retrofit2.Call;
import org.greenrobot.eventbus.EventBus;
import app.net.ApiClient;

/**
 * The type passed in must match the runtime class of target for whichever callback fires; a
 * mismatch surfaces as a ClassCastException at the cast.
 */
public final class DispatchListener
        implements ConfirmResultListener, ActivityResultCallback, OnPositionSelectedListener,
        ConfirmCallback, IntListener, ConfirmDialogListener, StringPairListener, BooleanListener, AddressSelectListener,
        OnItemSelectedListener, LoadMoreRecycleView.OnLoadMoreListener {

    /**
     * Receiver of every callback; only cast, never checked, before use.
     */
    public final Object target;
    // Selects which behaviour applies to target in the shared callbacks.
    public final int type;

    public DispatchListener(int type,  Object obj ) {
        this.type = type;
        this.target  =  obj;
    }

    @Override
    public void onResult(boolean confirm) {
        // Type 8 means target is an EditChronicleActivity; any other type is treated as an
        // InterviewActivity.
        switch (type){
            case 8:
                EditChronicleActivity editActivity = (EditChronicleActivity)target;
                // Declining does nothing for the chronicle screen; only a confirm sends the
                // removal request.
                if( confirm ){
                    Integer chronicleIdL = editActivity.chronicle.getId();
                    String memoirId = editActivity.orderId;
                    EditChronicleRequestCallback callback = new EditChronicleRequestCallback(editActivity,1);
                    // The request pairs the chronicle's id with the activity's orderId as the
                    // memoir id; EditChronicleRequestCallback with code 1 handles the reply.
                    Call<BooleanResultResponse> call = ApiHelper.getApiService().removeChronicle(new RemoveChronicleRequest(chronicleIdL, memoirId));
                    // Enqueued under the activity's tag.
                    ApiClient.getInstance().enqueue(call, callback, editActivity.tag);
                }
                break;
            default:
                InterviewActivity interviewActivity = (InterviewActivity)target;
                // Confirm uploads the recording; decline drops currentRecord before finishing the
                // activity, so nothing is uploaded.
                if(confirm){
                    interviewActivity.uploadRecording();
                } else{
                    interviewActivity.currentRecord =null;
                    interviewActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onPositionSelected(int position) {
        ((AddHostInfoActivity)target).seq = position;
    }

    @Override
    public void onProgress(int pos) {
        InterviewQuestionsCallback targetError = (InterviewQuestionsCallback)target;
        // The first call shows the progress dialog with the given value; later calls only update
        // the existing dialog.
        if(targetError.activity.progressDialog ==null){
            targetError.activity.showUploadProgress(pos);
        } else{
            targetError.activity.progressDialog.updateProgress(pos);
        }
    }

    /**
     * What o holds depends on type: case 13 receives a Boolean permission result, every other case
     * an ActivityResult.
     */
    @Override
    public void onActivityResult(Object o) {
        ActivityResult  result;
        // The default label sits before cases 6 and 2; Java matches labels regardless of order, so
        // types 6 and 2 still reach their own cases and default takes only the types not listed.
        switch ( type ){
            case 14:
                SettingActivity  setActivity = (SettingActivity)target;
                result = (ActivityResult)o;
                // Any result other than RESULT_OK leaves the settings screen open.
                if( result.getResultCode() == Activity.RESULT_OK ){
                    setActivity.finish();
                }
                break;
            case 13:
                ReportMajorEventErrorActivity errorActivity  =   (ReportMajorEventErrorActivity)target;
                boolean permission = (boolean)o;
                // The dialog is dismissed before the permission check, so it closes whether
                // permission was granted or not.
                errorActivity.dismissDialog();
                if (permission) {
                    errorActivity.speechRecognizer.startSpeech();
                    ((ReportMajorEventBinding) errorActivity.binding).voiceButton.setSelected(errorActivity.isSubmitting);
                }
                break;
            case 12:
                ListPackageActivity  packageActivity = (ListPackageActivity)target;
                result = (ActivityResult)o;
                if( result.getResultCode() == Activity.RESULT_OK ){
                    // RESULT_OK is passed back to this activity's own caller before finishing, so
                    // success travels up the chain; cases 11 and 2 do the same.
                    packageActivity.setResult(Activity.RESULT_OK);
                    packageActivity.finish();
                }
                break;
            case 11:
                 ListAttachActivity   attachActivity = (ListAttachActivity)target;
                result = (ActivityResult)o;
                if( result.getResultCode() == Activity.RESULT_OK ){
                    attachActivity.setResult(Activity.RESULT_OK);
                    attachActivity.finish();
                }
                break;
            default:
                ReaderFragment readerFragment = (ReaderFragment)target;
                result = (ActivityResult)o;
                if(result.getResultCode() == Activity.RESULT_OK){
                    Intent intent =  result.getData();
                    if( intent != null ){
                        // Only the first path in the album list is used.
                        List<String> listImgPath = intent.getStringArrayListExtra("extra_album_list");
                        String imgPath = listImgPath.get(0);
                        Context context = readerFragment.getContext();
                        Bundle bundle = new Bundle();
                        // The fragment's sectionId, its lastTitle as the element id, and the
                        // picked path are handed to DraftInsertImageActivity.
                        bundle.putString("extra_section_id", readerFragment.sectionId);
                        bundle.putString("extra_element_id", readerFragment.lastTitle);
                        bundle.putString("extra_photo_path", imgPath);
                        BaseActivity.startActivityWithFlags(context, DraftInsertImageActivity.class, bundle);
                    }
                }
                break;
            case 6:
                AgencyLoginActivity loginActivity = (AgencyLoginActivity)target;
                result = (ActivityResult)o;
                if( result.getResultCode() == Activity.RESULT_OK ){
                    // An EventMessage with code 1 goes to default EventBus subscribers before the
                    // toast and finish.
                    EventBus.getDefault().post(new EventMessage( 1 ) );
                    ToastManager.showToast(loginActivity,R.string.operation_success);
                    loginActivity.setResult(Activity.RESULT_OK);
                    loginActivity.finish();
                }
                break;
            case 2:
                AccountCancellationActivity cancelActivity = (AccountCancellationActivity)target;
                result = (ActivityResult)o;
                if( result.getResultCode() == Activity.RESULT_OK ){
                    cancelActivity.setResult(Activity.RESULT_OK);
                    cancelActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onInput(String mobile, String code) {
        // Here target is an ActivityHolder, and its field b is cast to InputVerifyCodeActivity.
        InputVerifyCodeActivity codeActivity = (InputVerifyCodeActivity)((ActivityHolder)target).b;
        // The activity's phoneNumber is sent ahead of the two received strings, along with logTag
        // and a VerifyCodeCallback using code 1.
        ApiHelper.requestVerifyCode( codeActivity.phoneNumber, mobile, code, codeActivity.logTag,   new  VerifyCodeCallback( codeActivity, 1  ) );
    }

    @Override
    public void onAddressSelected(AddressProvince province, AddressCity city, AddressDistrict district) {
        // Each non-null level overwrites its name and id on the activity. A null level keeps its
        // earlier values but adds nothing to the label. For example, with a province and city but
        // no district, the text reads province name then city name with no separator, while an
        // older district stays stored.
        ShippingAddressActivity addressActivity = (ShippingAddressActivity)target;
        StringBuilder stringBuilder = new StringBuilder();
        if (province != null) {
            addressActivity.provinceName = province.getName();
            // Each level's id is its region code, as the saved address sends codes.
            addressActivity.provinceId = province.getCode();
            stringBuilder.append(addressActivity.provinceName);
        }
        if (city != null) {
            addressActivity.cityName = city.getName();
            addressActivity.cityId = city.getCode();
            stringBuilder.append(addressActivity.cityName);
        }
        if (district != null) {
            addressActivity.districtName = district.getName();
            addressActivity.districtId = district.getCode();
            stringBuilder.append(addressActivity.districtName);
        }
        ((ShippingAddressBinding)addressActivity.binding).regionText.setText(stringBuilder);
        // Runs after the fields and label change, so the submit state reflects the new region.
        addressActivity.updateSubmitState();
    }

    @Override
    public void onItemSelected(int index) {
        YearPickerDialog activity = (YearPickerDialog)target;
        // Keeps the first four characters of the chosen item. For example, an item "1985 year"
        // gives selection "1985".
        activity.selection = ((String) ((List) activity.items).get(index)).substring( 0, 4 );
    }

    @Override
    public void onLoadMore() {
        ((ProjectListFragment) target).fetchPage();
    }

    /**
     * Turns IME content into a ContentInfoCompat and offers it to target as a View. Returns true
     * only when performReceiveContent reports that all of it was consumed; false lets
     * ContentInputConnection fall back to the wrapped connection.
     */
    public boolean handleCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle opts) {

        View target = (View)this.target;
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            // Read permission is requested only when the IME set the grant flag. A failure logs
            // and returns false, so the commit goes to the wrapped connection instead.
            if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    inputContentInfoCompat.requestPermission();
                } catch (Exception e) {
                    Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                    return false;
                }
                // opts is copied rather than changed in place, so the caller's Bundle never gains
                // the extra key.
                if (opts == null) {
                    opts = new Bundle();
                } else {
                    opts = new Bundle(opts);
                }
                // The platform InputContentInfo travels in the extras so the receiving view can
                // reach the original object.
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        (InputContentInfo) inputContentInfoCompat.unwrap());
            }
        }
        ClipData clip = new ClipData(inputContentInfoCompat.getDescription(),
                new ClipData.Item(inputContentInfoCompat.getContentUri()));
        // 2 is ContentInfoCompat's input-method source value.
        ContentInfoCompat.Builder builderCompat = new ContentInfoCompat.Builder(clip, 2);
        builderCompat.setLinkUri(inputContentInfoCompat.getLinkUri());
        builderCompat.setExtras(opts);
        // performReceiveContent returns whatever the view did not consume, so null means fully
        // handled.
        return ViewCompat.performReceiveContent(target, builderCompat.build()) == null;
    }
}
