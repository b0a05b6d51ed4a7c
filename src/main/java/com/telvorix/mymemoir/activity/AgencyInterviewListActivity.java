/*
 * Lists the interview questions for one order, grouped, and drives recording, audio upload and the
 * final commit. onReadExtras supplies orderId and orderType, and onCreate wires the list and two
 * result launchers, then requests the questions. Each server call gets an
 * InterviewQuestionsCallback created with its own number: 0 for the question list, 1 for a
 * presigned URL, 2 for the upload and 3 for the commit. Permission answers and results from
 * AgencyInterviewActivity come back through AgencyInterviewCallback. Every request carries the
 * class's simple name as its tag so that onStop can cancel it, and the AudioTrack built in
 * onCreate is released in onDestroy.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.AgencyInterviewCallback;
import app.memoir.ui.AgencyInterviewClickListener2;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.InterviewQuestionsCallback;

import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuestionGroupAdapter;
import app.api.AgencyApi;
import app.api.ApiHelper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.binding.ListToolbarBinding;
import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.MessageDialog2;
import app.dialog.ProgressDialogFragment;
import app.net.ApiClient;
import androidx.viewbinding.ViewBinding;

import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;
import com.telvorix.mymemoir.retrofit.bean.VoiceInfo;
import com.telvorix.mymemoir.retrofit.request.CommitAndFinishInterviewRequest;
import com.telvorix.mymemoir.retrofit.request.GeneratePresignedUrlRequest;
import com.telvorix.mymemoir.retrofit.response.GeneratePresignedUrlResponse;
import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.AudioRecordUtil;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;

import app.clip.ClipHolder;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import app.prefs.Logger;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;

/**
 * 机构问答页面，用于显示答题列表
 */
public class AgencyInterviewListActivity extends BaseActivity<ListToolbarBinding> {
    public static final int DEFAULT_INT = 0;

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Tag passed with every enqueued request, and later to cancelRequests in onStop.
     */
    public final String tag = this.getClass().getSimpleName();
    public QuestionGroupAdapter adapter;
    /**
     * Groups backing the list. markRepliedQuestions changes their questions in place, and
     * onRestart refetches only while this list is empty.
     */
    public final ArrayList<QuestionGroupVO> questionGroups = new ArrayList<>();
    /**
     * Passed to AgencyInterviewActivity when recording starts.
     */
    public final ArrayList<QuestionGroupVO> answeredQuestions = new ArrayList<>();
    /**
     * Raw list whose elements markRepliedQuestions casts to InterviewRecordBean, so any other
     * element type fails with a ClassCastException there.
     */
    public List recordList;
    public String orderId;
    public ActivityResultLauncher audioPermissionLauncher;
    public ActivityResultLauncher recordLauncher;

    public boolean uploading = false;
    public int finishType = 0;
    public String fileName = null;

    public int orderType;
    public String uploadFilePath = null;
    public String extraInfo;
    public ConfirmDialog pendingTask;
    public boolean playing = false;
    public MessageDialog uploadTask;
    public ConfirmDialog uploadCallback;
    public ProgressDialogFragment progressDialog;
    public String remark;
    /**
     * Playback state: the buffer size from AudioRecordUtil sizes the AudioTrack created in
     * onCreate.
     */
    public FileInputStream audioInputStream = null;

    public int audioBufferSize;
    public AudioTrack audioTrack;
    public int playbackPosition;

    /**
     * Set as the adapter's onQuestionListener in onCreate.
     */
    public final ClipHolder playCallback = new ClipHolder(29, this);

    /**
     * 从答题记录中筛选出需要回答的分组和问题
     */
    public static ArrayList<QuestionGroupVO> filterGroupsNeedingReply(List list) {
        ArrayList<QuestionGroupVO> groups = new ArrayList();
        // Null or empty input returns a new empty list, never null, so callers can iterate the
        // result directly.
        if (list == null || list.isEmpty()) {
            return groups;
        }

        Iterator<QuestionGroupVO> iterator = list.iterator();
        while (iterator.hasNext()) {
            QuestionGroupVO group = iterator.next();
            // A group whose need-reply list is empty is dropped entirely instead of being kept
            // with no questions.
            List<QuestionVO> allQuestions = group.getNeedReplyQuestions();

            if (!allQuestions.isEmpty()) {
                // The result is a new group holding only the id, the name and the need-reply
                // questions, and the source group is not changed. For example, input [A with 2 of
                // 5 questions needing reply, B with 0] yields [A' holding those 2].
                QuestionGroupVO newGroup = new QuestionGroupVO.Builder()
                        .groupId(group.getGroupId())
                        .groupName(group.getGroupName())
                        .questions(group.getNeedReplyQuestions())
                        .build();
                groups.add(newGroup);
            }
        }
        return groups;
    }

    /**
     * 请求预签名上传地址
     */
    public final void requestPresignedUrl(String objectKey) {
        // Number 1 marks this callback as the one that receives the presigned-URL response.
        InterviewQuestionsCallback callback = new InterviewQuestionsCallback(this, 1);

        Call<GeneratePresignedUrlResponse> call = ApiHelper.getApiService()
                .generatePresignedUrl(new GeneratePresignedUrlRequest(objectKey));

        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    public final void dismissProgressDialog() {
        // isAdded guards against dismissing a fragment that was never shown or is already gone.
        if (progressDialog != null && progressDialog.isAdded()) {
            progressDialog.dismiss();
        }
    }

    public final void showUploadProgress(int progress) {
        // The progress value is stored in the arguments only when the dialog is first created.
        // After showUploadProgress(10), a later showUploadProgress(50) leaves the arguments at 10.
        if (progressDialog == null) {
            progressDialog = new ProgressDialogFragment();
            Bundle args = new Bundle();
            args.putInt("extra_progress", progress);
            progressDialog.setArguments(args);
        }

        // The isAdded check prevents showing the same fragment instance a second time while it is
        // already attached.
        if (!progressDialog.isAdded()) {
            progressDialog.show(getSupportFragmentManager(), "UploadProgressDialog");
        }
    }

    /**
     * 请求录音权限或进入采访页面
     */
    public final void recordAudioOrRequestPermission() {
        // A result other than 0 (PERMISSION_GRANTED) means recording is not yet allowed.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            // The explanation dialog appears on the very first request, while the preference is
            // still false, or whenever the system says a rationale should be shown. The preference
            // is set only after the launch below.
            if (!Logger.getPreferences().getBoolean("is_request_audio_record", false)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                String message = getString(2131755064);
                // Clears any current dialog before loadingDialog is replaced, so the earlier one
                // is not left on screen.
                dismissDialog();
                loadingDialog = new MessageDialog2(this, message);
                loadingDialog.show();
            }

            // The answer arrives in AgencyInterviewCallback(this, 1), registered in onCreate.
            audioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
            Logger.getPreferences().edit().putBoolean("is_request_audio_record", true).apply();
        } else {
            // Permission already granted: opens the interview page, and its result returns through
            // recordLauncher to AgencyInterviewCallback(this, 0).
            AgencyInterviewActivity.start2(this, orderId, answeredQuestions, recordLauncher);
        }
    }

    /**
     * 标记已回答的问题
     */
    public final void markRepliedQuestions() {
        // Expects recordList to be set. Each record is matched against every group that has the
        // same group id, and the matching question is flagged and given its voice info.
        for (int i = 0; i < recordList.size(); i++) {
            InterviewRecordBean record = (InterviewRecordBean) recordList.get(i);

            // The groups are scanned from the end, but every group is visited, so the direction
            // does not change which questions get marked.
            for (int g = questionGroups.size() - 1; g >= 0; g--) {
                if (questionGroups.get(g).getGroupId() == record.getGroupId()) {
                    for (int q = 0; q < questionGroups.get(g).getQuestions().size(); q++) {
                        // Objects.equals avoids an NPE on null ids, and two null ids count as a
                        // match.
                        if (Objects.equals(record.getQuestionId(), questionGroups.get(g).getQuestions().get(q).getQuestionId())) {
                            QuestionVO question = questionGroups.get(g).getQuestions().get(q);
                            question.setReplied(true);

                            // Converts the record's duration from milliseconds to whole seconds by
                            // truncation: 61500 becomes 61, and 999 becomes 0.
                            int duration = (int) (record.getDuration() / 1000L);
                            VoiceInfo voiceInfo = new VoiceInfo.Builder()
                                    .duration(duration)
                                    .filePath(record.getPcmFilePath())
                                    .createTime(record.getCreateTime())
                                    .build();
                            question.setAgencyVoiceInfo(voiceInfo);
                            // This break leaves only the question loop, so later groups with the
                            // same id are still searched.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传音频文件到服务器
     */
    public final void uploadFile() {
        // Requires uploadFilePath to be set before the call.
        File file = new File(uploadFilePath);
        // Number 2 routes the upload response, while AgencyInterviewCallback number 4 is handed to
        // getAuthInstance.
        InterviewQuestionsCallback uploadCallback = new InterviewQuestionsCallback(this, 2);
        AgencyInterviewCallback agencyCallback = new AgencyInterviewCallback(this, 4);

        HashMap<String, RequestBody> params = new HashMap<>();
        // The whole file becomes the part body, with media type multipart/form-data.
        RequestBody requestBody = RequestBody.create(MediaType.get("multipart/form-data"), file);
        params.put("file\"; filename=\"" + file.getName(), requestBody);

        // The call is built from the auth instance's Retrofit rather than ApiHelper's service, and
        // is enqueued on that same instance.
        Call<StringUrlResponse> call = ApiClient.getAuthInstance(agencyCallback)
                .authRetrofit.create(AgencyApi.class).uploadAudio(params);
        ApiClient.getAuthInstance(agencyCallback).
                enqueue(call, uploadCallback, tag);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);

        // 注册采访页面结果回调
        ActivityResultContracts.StartActivityForResult request = new ActivityResultContracts.StartActivityForResult();
        // Launchers must be registered before the activity is started, which doing it in onCreate
        // satisfies.
        recordLauncher = registerForActivityResult(request, new AgencyInterviewCallback(this, 0));

        // 注册录音权限回调
        ActivityResultContracts.RequestPermission permissionRequest = new ActivityResultContracts.RequestPermission();
        audioPermissionLauncher = registerForActivityResult(permissionRequest, new AgencyInterviewCallback(this, 1));

        audioBufferSize = AudioRecordUtil.getAudioTrackBufferSize();
        audioTrack = AudioRecordUtil.initAudioTrack(audioBufferSize);

        // 返回按钮
        ((ListToolbarBinding) binding).toolbar.setOnBackClickListener(new AgencyInterviewClickListener2(this, 0));

        // 设置RecyclerView布局管理器和分割线
        ((ListToolbarBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(this));
        ((ListToolbarBinding) binding).recycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .size(CommonUtils.dip2px(24.0f))
                        .colorResId(2131100482)
                        .build());

        // 初始化适配器
        adapter = new QuestionGroupAdapter(this);
        // Question events from the adapter go to playCallback.
        adapter.onQuestionListener = playCallback;
        ((ListToolbarBinding) binding).recycler.setAdapter(adapter);

        ((ListToolbarBinding) binding).titleText.setOnClickListener(new AgencyInterviewClickListener2(this, 1));

        ((ListToolbarBinding) binding).subtitleText.setOnClickListener(new AgencyInterviewClickListener2(this, 2));

        // 加载数据
        String interviewId = orderId;
        // If onStop cancels this request before it answers, onRestart issues it again.
        InterviewQuestionsCallback callback = new InterviewQuestionsCallback(this, 0);
        // Depends on orderId already having been read from the extras.
        Call<ListInterviewQuestionsResponse> call = ApiHelper.getApiService()
                .listInterviewQuestions(interviewId);
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onReadExtras(Bundle bundle) {
        orderId = bundle.getString("extra_order_id");
        orderType = bundle.getInt("extra_order_type");
    }

    @Override
    public final ListToolbarBinding createBinding() {
        // Inflated with no parent and not attached. The root is cast to ConstraintLayout when the
        // binding is built.
        View view = getLayoutInflater().inflate(2131492896, null, false);
        // id always holds the view currently being looked up, so the exception names the first
        // required view that is missing.
        int id = 2131296578;
        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296578, view);
        if (titleText != null) {
            id = 2131296647;
            // This LinearLayout is only checked for presence and is not stored in the binding.
            if ((LinearLayout) DeviceUtils.findChildViewById(2131296647, view) != null) {
                id = 2131296872;
                RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131296872, view);
                if (recycler != null) {
                    id = 2131296998;
                    TextView subtitleText = (TextView) DeviceUtils.findChildViewById(2131296998, view);
                    if (subtitleText != null) {
                        id = 2131297075;
                        ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                        if (toolbar != null) {
                            return new ListToolbarBinding((ConstraintLayout) view, titleText, recycler,
                                    subtitleText, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // A layout lacking any required child fails here rather than later with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * 提交采访完成请求
     */
    public final void commitInterview() {
        String interviewId = orderId;
        String finetuningBg = remark;
        // The request carries orderId, remark and finishType, in that order.
        int isComplete = finishType;

        // Number 3 routes the commit response.
        InterviewQuestionsCallback callback = new InterviewQuestionsCallback(this, 3);
        Call<VoidResponse> call = ApiHelper.getApiService()
                .commitAndFinishInterview(
                        new CommitAndFinishInterviewRequest(interviewId, finetuningBg, isComplete));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stopping before releasing frees the native track, and nulling the field keeps a second
        // pass from touching a released object.
        if (audioTrack != null) {
            audioTrack.stop();
            audioTrack.release();
            audioTrack = null;
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Once questions are loaded, a restart keeps the current list and sends no request.
        if (questionGroups.isEmpty()) {
            Call<ListInterviewQuestionsResponse> call = ApiHelper.getApiService().listInterviewQuestions(orderId);
            ApiClient.getInstance().enqueue(call, new InterviewQuestionsCallback(this, 0), tag);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Cancels this screen's tagged requests whenever it leaves the foreground.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
