/*
 * Routes clicks on the interview list screen, and mode picks the action: mode 0 closes the screen,
 * mode 1 is the upload button and any other mode is the record button. Both button modes read
 * activity.answeredQuestions, which AgencyInterviewCallback refills with the groups still needing
 * a reply. The dialogs they show are created once and cached on the activity.
 */
package app.memoir.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;

public final class AgencyInterviewClickListener2
        implements View.OnClickListener {
  public final AgencyInterviewListActivity activity;
  public final int mode;

  public AgencyInterviewClickListener2(AgencyInterviewListActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = this.mode;
    AgencyInterviewListActivity activity = this.activity;
    switch (i) {
      case 0:
        int i2 = AgencyInterviewListActivity.DEFAULT_INT;
        activity.finish();
        return;
      case 1:
        // Upload is refused while any group still needs a reply. The message dialog is shared with
        // the record button, so on reuse only its content argument is rewritten and the title from
        // its first creation stays.
        if (!activity.answeredQuestions.isEmpty()) {
          if (activity.uploadTask == null) {
            MessageDialog messageDialog = new MessageDialog();
            Bundle bundle = new Bundle();
            bundle.putString("extra_title", "温馨提示");
            bundle.putString("extra_content", "请完成所有问题采访后再统一上传");
            messageDialog.setArguments(bundle);
            activity.uploadTask = messageDialog;
          } else {
            activity.uploadTask.getArguments().putString("extra_content", "请完成所有问题采访后再统一上传");
          }
          activity.uploadTask.show(activity.getSupportFragmentManager(), "InformationDialog");
          return;
        }
        // The confirmation text is chosen from orderType only when the dialog is first built. Its
        // mode 3 callback runs the upload in AgencyInterviewCallback.onResult.
        if (activity.pendingTask == null) {
          String str = activity.orderType == 3
                  ? "采访录音上传后不再支持修改"
                  : "完成后系统将开始编写下一轮采访问题本轮采访不再支持修改";
          ConfirmDialog confirmDialog = new ConfirmDialog();
          Bundle bundle2 = new Bundle();
          bundle2.putString("extra_title", "提示");
          bundle2.putString("extra_content", str);
          confirmDialog.setArguments(bundle2);
          activity.pendingTask = confirmDialog;
          confirmDialog.callback = new AgencyInterviewCallback(activity, 3);
        }
        activity.pendingTask.show(activity.getSupportFragmentManager(), "InformationDialogV2");
        return;
      default:
        // While groups are left, recording goes ahead or permission is requested; once none
        // remain, the shared message dialog says that every question has been covered.
        if (!activity.answeredQuestions.isEmpty()) {
          activity.recordAudioOrRequestPermission();
          return;
        }
        if (activity.uploadTask == null) {
          MessageDialog messageDialog2 = new MessageDialog();
          Bundle bundle3 = new Bundle();
          bundle3.putString("extra_title", "温馨提示");
          bundle3.putString("extra_content", "您的所有问题已经采访完成，如需补充可在上方找到对应问题后点击【补充】后进行补充");
          messageDialog2.setArguments(bundle3);
          activity.uploadTask = messageDialog2;
        } else {
          activity.uploadTask.getArguments().putString("extra_content", "您的所有问题已经采访完成，如需补充可在上方找到对应问题后点击【补充】后进行补充");
        }
        activity.uploadTask.show(activity.getSupportFragmentManager(), "InformationDialog");
        return;
    }
  }
}
