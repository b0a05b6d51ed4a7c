/*
 * Handles network results for the agency interview list, with mode selecting the request. Mode 0
 * loads question groups and restores this order's saved recordings; mode 1 receives a presigned
 * upload URL and starts the audio upload on a new thread; mode 2 receives a stored file URL and
 * commits the interview; any other mode completes the round by deleting local files and finishing.
 * The upload steps share the activity's uploading flag, remark and extraInfo, which
 * UploadAudioTask also reads. Each branch checks isActivityGone before touching the screen.
 */
package app.memoir.ui;

import app.input.DispatchListener;
import app.net.ApiCallback;

import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.GeneratePresignedUrlResponse;
import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.FileUtil;
import com.telvorix.mymemoir.utils.MediaDataManager;
import com.telvorix.mymemoir.utils.ToastManager;

import java.io.File;
import java.util.ArrayList;
import android.text.TextUtils;

public final class InterviewQuestionsCallback extends ApiCallback {
    public final AgencyInterviewListActivity activity;
    public final int mode;

    public InterviewQuestionsCallback(AgencyInterviewListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(CustomException exception) {
        switch (mode) {
            // A failed question load only shows a toast; no progress dialog is dismissed here.
            case 0 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
            // Upload-related failures clear uploading as well as closing the progress dialog.
            case 1 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    activity.uploading = false;
                    ToastManager.showToast(activity, exception.getMessage());
                    activity.dismissProgressDialog();
                }
            }
            case 2 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    activity.uploading = false;
                    ToastManager.showToast(activity, exception.getMessage());
                    activity.dismissProgressDialog();
                }
            }
            default -> {
                final var activity = this.activity;
                // Errors in the final commit step close the progress dialog but leave uploading as
                // it was.
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                    activity.dismissProgressDialog();
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        final var activity = this.activity;
        switch (mode) {
            case 0 -> {
                final var response = (ListInterviewQuestionsResponse) o;
                if (!activity.isActivityGone() && response != null) {
                    // Order type 3 gets a fixed title; other types show the round number, and
                    // round 0 has its own label.
                    if (activity.orderType == 3) {
                        activity.binding.toolbar.setTitle("采访问题");
                    } else {
                        activity.binding.toolbar.setTitle(response.getRound() == 0 ? "前采" : "第" + response.getRound() + "轮采访");
                    }
                    if (!response.getQuestionGroups().isEmpty()) {
                        // Groups are appended to the activity's existing list rather than
                        // replacing it, and the adapter is pointed at that same list.
                        var group = activity.questionGroups;
                        group.addAll(response.getQuestionGroups());
                        activity.adapter.groups = group;
                        activity.adapter.notifyDataSetChanged();
                        // 读取本订单保存在本地的录音文件
                        int index = 0;
                        activity.recordList = new ArrayList<>();
                        var list = new ArrayList<InterviewRecordBean>();
                        // Recordings are looked up in the shared audio directory from
                        // MediaDataManager, not in a per-order folder, so the file name alone ties
                        // a recording to an order.
                        var file = new File(MediaDataManager.getInstance().getAudioFileDirPath());
                        var files = file.list();
                        if (files != null) {
                            while (index < file.list().length) {
                                String filePath = file.list()[index];
                                // A file belongs to this order when its name contains guide_mm_
                                // followed by the order id and an underscore, and ends in .pcm.
                                if (filePath.contains("guide_mm_" + activity.orderId + "_") && filePath.endsWith(".pcm")) {
                                    String replace = filePath.replace(".pcm", "");
                                    // Example: guide_mm_12_3_45_6000_1000.pcm splits into guide,
                                    // mm, 12, 3, 45, 6000, 1000, giving group 3, question 45,
                                    // duration 6000 and creation time 1000.
                                    String[] split = replace.split("_");
                                    InterviewRecordBean save = new InterviewRecordBean.Builder()
                                            .orderId(activity.orderId)
                                            .groupId(Integer.parseInt(split[3]))
                                            .questionId(Integer.parseInt(split[4]))
                                            .duration(Long.parseLong(split[5]))
                                            .createTime(Long.parseLong(split[6]))
                                            .pcmFilePath(file + "/" + filePath)
                                            .build();
                                    list.add(save);
                                }
                                index++;
                            }
                        }
                        // recordList was replaced with a new list above, so recordings found by an
                        // earlier load are not kept twice.
                        activity.recordList.addAll(list);
                        boolean empty = activity.recordList.isEmpty();
                        if (!empty) {
                            activity.markRepliedQuestions();
                        }
                        // With no recordings every loaded group is added; otherwise only the
                        // groups returned by filterGroupsNeedingReply, after markRepliedQuestions
                        // has run, are added.
                        activity.answeredQuestions.addAll(empty ? response.getQuestionGroups() : AgencyInterviewListActivity.filterGroupsNeedingReply(group));
                    }
                }
            }
            case 1 -> {
                final var urlResponse = (GeneratePresignedUrlResponse) o;
                if (!activity.isActivityGone()) {
                    if (urlResponse != null && urlResponse.isValid()) {
                        // The path is kept in remark for the later commit, and the presigned URL
                        // in extraInfo is where UploadAudioTask sends its PUT.
                        activity.remark = urlResponse.getPath();
                        activity.extraInfo = urlResponse.getPresignedUrl(); // 上传地址
                        // The upload runs off the UI thread; DispatchListener(5, this) receives
                        // its progress reports.
                        new Thread(new UploadAudioTask(activity, new DispatchListener(5, this), 0)).start();
                    } else {
                        // An invalid or missing URL ends the attempt: the dialog is closed,
                        // uploading is cleared and a generic network error is shown.
                        activity.dismissProgressDialog();
                        activity.uploading = false;
                        ToastManager.showToast(activity, "网络请求失败，请稍后重试。");
                    }
                }
            }
            case 2 -> {
                final var response = (StringUrlResponse) o;
                if (!activity.isActivityGone()) {
                    if (response != null && !TextUtils.isEmpty(response.getUrl())) {
                        // uploading is set true before commitInterview, matching what the upload
                        // task does after a successful PUT.
                        activity.uploading = true;
                        activity.remark = response.getUrl();
                        activity.commitInterview();
                    } else {
                        activity.dismissProgressDialog();
                        activity.uploading = false;
                        ToastManager.showToast(activity, "网络请求失败，请稍后重试。");
                    }
                }
            }
            default -> {
                // The response body is not read; only its arrival matters here.
                final var response = (VoidResponse) o;
                if (!activity.isActivityGone()) {
                    activity.dismissProgressDialog();
                    ToastManager.showToast(activity, "已完成本轮采访");
                    // Deletes this order's local files: its "guide_mm_<id>_" segments and "guide_memoir_ar_<id>." files. Failures
                    // are ignored so finish still runs.
                    var file = new File(MediaDataManager.getInstance().getAudioFileDirPath());
                    var files = file.list();
                    if (files != null) {
                        for (var value : files) {
                            if (value.contains("guide_mm_" + activity.orderId + "_") || value.contains("guide_memoir_ar_" + activity.orderId + ".")) {
                                var path = file + "/" + value;
                                try {
                                    FileUtil.deleteFile(new File(path));
                                } catch (Exception ignored) {
                                    // 删除失败
                                }
                            }
                        }
                    }
                    activity.finish();
                }
            }
        }
    }
}
