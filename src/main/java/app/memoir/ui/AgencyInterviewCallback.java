/*
 * Handles the interview list screen's callbacks, and mode picks the branch. As an activity-result
 * callback, mode 0 merges interview records returned as JSON into activity.recordList, then
 * refreshes the reply flags and the list adapter. Any other mode takes a Boolean
 * microphone-permission result and either starts the interview screen or shows a dialog that leads
 * to settings. As a dialog listener, mode 2 opens the app's system settings page and any other
 * mode starts the upload, while onProgress forwards upload progress to the UI thread. Mode 2 is
 * built here for the permission dialog, and mode 3 is built by AgencyInterviewClickListener2 for
 * the upload confirmation.
 */
package app.memoir.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.dialog.ConfirmDialog;
import app.dialog.ConfirmDialogListener;
import app.net.IntListener;
import com.telvorix.mymemoir.activity.AgencyInterviewActivity;
import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.utils.AudioRecordUtil;
import com.telvorix.mymemoir.utils.MediaDataManager;
import androidx.core.app.ActivityCompat;
import tasks.TaskRunnable;
import uitasks.UiRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AgencyInterviewCallback
        implements androidx.activity.result.ActivityResultCallback,
        ConfirmDialogListener,
        IntListener {
  public final AgencyInterviewListActivity activity;
  public final int mode;

  public AgencyInterviewCallback(AgencyInterviewListActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object object) {
    int i6;
    int i7 = this.mode;
    AgencyInterviewListActivity activity = this.activity;
    switch (i7) {
      case 0:
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        int i8 = AgencyInterviewListActivity.DEFAULT_INT;
        // A result code of -1 is Activity.RESULT_OK, so a cancelled result or one without extras
        // is ignored.
        if (result.getResultCode() == -1 && result.getData() != null && result.getData().getExtras() != null) {
          String str = result.getData().getExtras().getString("data_mobile");
          // The records arrive as one JSON array string under data_mobile; a missing or empty
          // string leaves the list untouched, and an empty parsed array also returns early.
          if (!TextUtils.isEmpty(str)) {
            List list = (List) new com.google.gson.Gson()
                    .fromJson(str, new InterviewRecordListType().getType());
            if (!list.isEmpty()) {
              // i6 becomes 1 only when some existing record matches the first returned record
              // under isSameBean; only that first element is checked, so later elements are always
              // appended as new records.
              if (activity.recordList.isEmpty()) {
                i6 = 0;
              } else {
                Iterator it = activity.recordList.iterator();
                while (true) {
                  if (it.hasNext()) {
                    if (InterviewRecordBean.isSameBean(((InterviewRecordBean) it.next()), ((InterviewRecordBean) list.get(0)))) {
                      i6 = 1;
                      break;
                    }
                  } else {
                    i6 = 0;
                    break;
                  }
                }
              }
              if (i6 != 0) {
                // The first returned record continues an existing one: append its audio to it
                InterviewRecordBean interviewRecordBean = (InterviewRecordBean) list.remove(0);
                Iterator it2 = activity.recordList.iterator();
                while (it2.hasNext()) {
                  InterviewRecordBean interviewRecordBean2 = (InterviewRecordBean) it2.next();
                  if (InterviewRecordBean.isSameBean(interviewRecordBean2, interviewRecordBean)) {
                    // The new file name is built from the combined duration: a kept record of 3000
                    // ms plus a new segment of 2000 ms passes 5000, together with the current
                    // time.
                    String generateOrderVoiceFilePath = AudioRecordUtil.generateOrderVoiceFilePath(interviewRecordBean2.getOrderId(), interviewRecordBean2.getGroupId(), interviewRecordBean2.getQuestionId(), interviewRecordBean2.getDuration() + interviewRecordBean.getDuration(), System.currentTimeMillis());
                    ArrayList<String> pcmFiles = new ArrayList<>();
                    pcmFiles.add(interviewRecordBean2.getPcmFilePath());
                    pcmFiles.add(interviewRecordBean.getPcmFilePath());
                    // Path, duration and create time change only if the merge succeeds. On failure
                    // the new segment is put back into list, so it is kept as its own record.
                    if (AudioRecordUtil.mergePcmFilesToPcm(pcmFiles, generateOrderVoiceFilePath, true)) {
                      interviewRecordBean2.setPcmFilePath(generateOrderVoiceFilePath);
                      long duration = interviewRecordBean2.getDuration();
                      interviewRecordBean2.setDuration(interviewRecordBean.getDuration() + duration);
                      // The kept record takes the newer segment's create time.
                      interviewRecordBean2.setCreateTime(interviewRecordBean.getCreateTime());
                    } else {
                      list.add(0, interviewRecordBean);
                    }
                  }
                }
                // At this point list holds only the records that were not merged, including a
                // segment put back after a failed merge.
                if (!list.isEmpty()) {
                  activity.recordList.addAll(list);
                }
              } else {
                activity.recordList.addAll(list);
              }
              // After the merge the reply flags are recomputed, answeredQuestions is refilled with
              // the groups that filterGroupsNeedingReply returns for questionGroups, and the
              // adapter redraws; AgencyInterviewClickListener2 reads that list to decide whether
              // upload or recording is allowed.
              activity.markRepliedQuestions();
              ArrayList arrayList2 = activity.answeredQuestions;
              arrayList2.clear();
              arrayList2.addAll(AgencyInterviewListActivity.filterGroupsNeedingReply(activity.questionGroups));
              activity.adapter.notifyDataSetChanged();
              return;
            }
            return;
          }
          return;
        }
        return;
      default:
        // In any mode other than 0 the result is a Boolean permission grant, and the loading
        // dialog is dismissed first whatever the outcome.
        Boolean bool = (Boolean) object;
        int i9 = AgencyInterviewListActivity.DEFAULT_INT;
        activity.dismissDialog();
        if (bool.booleanValue()) {
          // When permission is granted, the interview screen is started with the order id, the
          // pending groups and recordLauncher.
          AgencyInterviewActivity.start2(activity, activity.orderId, activity.answeredQuestions, activity.recordLauncher);
          return;
        } else if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.RECORD_AUDIO")) {
          // The dialog is built once, wired to a mode 2 callback and cached in uploadCallback, so
          // later denials reuse it.
          if (activity.uploadCallback == null) {
            AgencyInterviewCallback listener = new AgencyInterviewCallback(activity, 2);
            ConfirmDialog confirm = ConfirmDialog.newInstance("授权麦克风权限", "为了保证采访正常进行，请先授权麦克风权限。", "立即授权");
            activity.uploadCallback = confirm;
            confirm.callback = listener;
          }
          activity.uploadCallback.show(activity.getSupportFragmentManager(), "InformationDialogV2");
          return;
        } else {
          return;
        }
    }
  }

  @Override
  public final void onResult(boolean z) {
    int i = this.mode;
    AgencyInterviewListActivity activity = this.activity;
    switch (i) {
      case 2:
        int i2 = AgencyInterviewListActivity.DEFAULT_INT;
        // In mode 2 the confirm button opens this app's details page in system settings, where the
        // microphone permission can be granted; the boolean argument is not read.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        return;
      default:
        int i3 = AgencyInterviewListActivity.DEFAULT_INT;
        // Any other mode starts the upload, and progress is reset to 0 first; if an upload is
        // already flagged, commitInterview runs instead of collecting the recordings again.
        activity.showUploadProgress(0);
        if (activity.uploading) {
          activity.commitInterview();
          return;
        }
        activity.uploading = false;
        activity.finishType = 0;
        // Both target paths are named from the order id.
        activity.fileName = MediaDataManager.getInstance().getFilePath(2, "guide_memoir_ar_" + activity.orderId);
        activity.uploadFilePath = MediaDataManager.getInstance().getFilePath(4, "guide_memoir_ar_" + activity.orderId);
        ArrayList arrayList = new ArrayList();
        Iterator it = activity.recordList.iterator();
        while (it.hasNext()) {
          InterviewRecordBean interviewRecordBean = (InterviewRecordBean) it.next();
          arrayList.add(interviewRecordBean.getPcmFilePath());
          // finishType collects the total length in whole seconds and truncates each record
          // separately: records of 61500 ms and 2999 ms add 61 + 2 = 63.
          activity.finishType = (int) (((long) activity.finishType) + (interviewRecordBean.getDuration() / 1000));
        }
        // The PCM paths, in recordList order, go to a new thread, so this work does not run on the
        // calling thread.
        new Thread(new TaskRunnable(activity, 4, arrayList)).start();
        return;
    }
  }

  @Override
  public final void onProgress(int i) {
    int i2 = AgencyInterviewListActivity.DEFAULT_INT;
    Activity activity = this.activity;
    // The value is posted through runOnUiThread, so the update runs on the main thread whichever
    // thread reports progress.
    activity.runOnUiThread(new UiRunnable(i, 2, activity));
  }
}
