/*
 * Handles three buttons of the interview list screen, selected by the id given at construction. Id
 * 0 closes the screen, id 1 asks to finish the current round, and any other id starts interviewing
 * the remaining questions. Both the finish and start actions depend on the activity's questions
 * list, which InterviewListCallback2 fills. Prompt dialogs are kept on the activity and reused
 * across clicks.
 */
package app.memoir.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;

import com.telvorix.mymemoir.activity.InterviewListActivity;

public final class InterviewListClickListener implements View.OnClickListener {
    public final int id;
    public final InterviewListActivity activity;

    public InterviewListClickListener(InterviewListActivity interviewListActivity, int i) {
        this.id = i;
        this.activity = interviewListActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        InterviewListActivity interviewListActivity = this.activity;
        switch (i) {
            case 0:
                interviewListActivity.finish();
                return;
            case 1:
                // Finishing is refused while any question remains. The prompt dialog is shared
                // with the start button, so a reused dialog has its content argument overwritten
                // to show this message rather than the other one.
                if (!interviewListActivity.questions.isEmpty()) {
                    androidx.fragment.app.Fragment dialog = interviewListActivity.promptDialog;
                    if (dialog == null) {
                        MessageDialog messageDialog = new MessageDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("extra_title", "提示");
                        bundle.putString("extra_content", "您还有问题未采访，暂不允许完成本来采访。");
                        messageDialog.setArguments(bundle);
                        interviewListActivity.promptDialog = messageDialog;
                    } else {
                        dialog.getArguments().putString("extra_content", "您还有问题未采访，暂不允许完成本来采访。");
                    }
                    interviewListActivity.promptDialog.show(interviewListActivity.getSupportFragmentManager(), "InformationDialog");
                    return;
                }
                // The confirm dialog is built only once, with an InterviewListCallback of id 3 as
                // its callback to receive the dialog's result. Later clicks show the same
                // instance.
                if (interviewListActivity.confirmDialog == null) {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("extra_title", "提示");
                    bundle2.putString("extra_content", "完成后系统将开始编写下一轮采访问题本轮采访不再支持修改");
                    confirmDialog.setArguments(bundle2);
                    interviewListActivity.confirmDialog = confirmDialog;
                    confirmDialog.callback = new InterviewListCallback(interviewListActivity, 3);
                }
                interviewListActivity.confirmDialog.show(interviewListActivity.getSupportFragmentManager(), "InformationDialogV2");
                return;
            default:
                // selectedQuestions is replaced with a copy of all remaining questions before the
                // audio permission request, so whatever runs after the permission is granted sees
                // exactly those questions.
                if (!interviewListActivity.questions.isEmpty()) {
                    interviewListActivity.selectedQuestions.clear();
                    interviewListActivity.selectedQuestions.addAll(interviewListActivity.questions);
                    interviewListActivity.requestAudioPermissionAndStart();
                    return;
                }
                // With nothing left to ask, the shared prompt dialog explains that every question
                // is done instead.
                androidx.fragment.app.Fragment dialog2 = interviewListActivity.promptDialog;
                if (dialog2 == null) {
                    MessageDialog messageDialog2 = new MessageDialog();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("extra_title", "提示");
                    bundle3.putString("extra_content", "您的所有问题已经采访完成，如需补充可在上方找到对应问题后点击【补充】后进行补充");
                    messageDialog2.setArguments(bundle3);
                    interviewListActivity.promptDialog = messageDialog2;
                } else {
                    dialog2.getArguments().putString("extra_content", "您的所有问题已经采访完成，如需补充可在上方找到对应问题后点击【补充】后进行补充");
                }
                interviewListActivity.promptDialog.show(interviewListActivity.getSupportFragmentManager(), "InformationDialog");
                return;
        }
    }
}
