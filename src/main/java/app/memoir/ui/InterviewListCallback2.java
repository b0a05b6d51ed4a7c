/*
 * Receives two kinds of interview-list responses, chosen by the id given at construction. Id 0 is
 * the list of questions for the current round, and any other id is the call that completes the
 * round. Errors are shown as a toast in both cases. Every branch does nothing once the activity is
 * gone.
 */
package app.memoir.ui;

import app.adapter.QuestionGroupAdapter2;
import binding.ActivityInterviewListBinding;
import app.net.ApiCallback;

import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.ToastManager;

public final class InterviewListCallback2 extends ApiCallback {
    public final int id;
    public final InterviewListActivity activity;

    public InterviewListCallback2(InterviewListActivity interviewListActivity, int i) {
        this.id = i;
        this.activity = interviewListActivity;
    }

    @Override // app.net.ApiCallback
    public final void onError(CustomException customException) {
        int i = this.id;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                if (!baseActivity.isActivityGone()) {
                    ToastManager.showToast(baseActivity, customException.getMessage());
                    return;
                }
                return;
            default:
                if (!baseActivity.isActivityGone()) {
                    ToastManager.showToast(baseActivity, customException.getMessage());
                    return;
                }
                return;
        }
    }

    @Override // app.net.ApiCallback
    public final void onSuccess(Object obj) {
        int i = this.id;
        InterviewListActivity interviewListActivity = this.activity;
        switch (i) {
            case 0:
                ListInterviewQuestionsResponse listInterviewQuestionsResponse = (ListInterviewQuestionsResponse) obj;
                if (!interviewListActivity.isActivityGone() && listInterviewQuestionsResponse != null) {
                    // Round 0 gets a fixed title, and any other round n gets a title built from n;
                    // for example, round 2 gives 第2轮采访. The extra text view is shown only for
                    // round 0 (0 is View.VISIBLE, 8 is View.GONE).
                    interviewListActivity.binding.toolbar.setTitle(listInterviewQuestionsResponse.getRound() == 0 ? "前采" : "第" + listInterviewQuestionsResponse.getRound() + "轮采访");
                    interviewListActivity.binding.textView.setVisibility(listInterviewQuestionsResponse.getRound() == 0 ? 0 : 8);
                    QuestionGroupAdapter2 questionGroupAdapter2 = interviewListActivity.adapter;
                    // The adapter's groups are replaced as a whole, so notifyDataSetChanged is
                    // needed to redraw every row.
                    questionGroupAdapter2.groups = listInterviewQuestionsResponse.getQuestionGroups();
                    questionGroupAdapter2.notifyDataSetChanged();
                    // questions holds the groups that still need a reply.
                    // InterviewListClickListener checks it before letting the round finish or an
                    // interview start.
                    interviewListActivity.questions = listInterviewQuestionsResponse.getGroupsNeedReplay();
                    return;
                }
                return;
            default:
                VoidResponse voidResponse = (VoidResponse) obj;
                if (!interviewListActivity.isActivityGone()) {
                    // The response body is not used, since success alone means the round was
                    // completed; a toast is then shown and the screen closes.
                    ToastManager.showToast(interviewListActivity, "已完成本轮采访");
                    interviewListActivity.finish();
                    return;
                }
                return;
        }
    }
}
