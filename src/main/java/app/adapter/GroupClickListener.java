/*
 * Handles clicks for four adapters, chosen by a type code, with two untyped arguments whose
 * meaning depends on that code. Types 0 and 2 wrap the tapped question in a one-question group,
 * put it first in the owning interview activity's list, and then call that activity's audio start
 * method. Type 1 moves the selection in a ContentListAdapter and reports the section id. Any other
 * type opens outline feedback for a clue. OutlineClueAdapter passes type 3, which lands in the
 * default branch.
 */
package app.adapter;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.ContentListAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.activity.OutlineFeedbackActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.retrofit.bean.Outline;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * 组点击监听器，负责处理组内项目的点击事件
 */
public final class GroupClickListener implements View.OnClickListener {

    /**
     * Values 0 to 2 have their own branches, and anything else is treated as an outline clue
     * click.
     */
    public final int type;// 类型标识
    public final RecyclerView.Adapter<?> owner;// 所属适配器
    /**
     * Cast per branch: question and group for 0 and 2, view holder and section index for 1,
     * context and clue otherwise.
     */
    public final Object first;// 第一个参数
    public final Object second;// 第二个参数

    /**
     * 构造函数，初始化组点击监听器
     *
     * @param owner  所属适配器
     * @param first  第一个参数
     * @param second 第二个参数
     * @param type   类型标识
     */
    public GroupClickListener(RecyclerView.Adapter<?> owner, Object first, Object second, int type) {
        this.type = type;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                QuestionGroupAdapter host = (QuestionGroupAdapter) owner;
                QuestionVO question = (QuestionVO) first;
                QuestionGroupVO group = (QuestionGroupVO) second;
                // 如果有点击回调，执行其操作
                if (host.onQuestionListener != null) {
                    //新建一个组放里面
                    ArrayList<QuestionVO> questionList = new ArrayList<>();
                    //点击的这个问题
                    questionList.add(question);
                    //构建新的问题组
                    QuestionGroupVO newGroup = new QuestionGroupVO.Builder()
                            .groupName(group.getGroupName())
                            .groupId(group.getGroupId())
                            .questions(questionList)
                            .build();
                    // The new group keeps the original name and id but holds only the tapped
                    // question. It goes to index 0 of answeredQuestions, ahead of everything
                    // already there. The audio method is called after the insert, so the list
                    // already holds the new group when it runs.
                    AgencyInterviewListActivity target = (AgencyInterviewListActivity) host.onQuestionListener.target;
                    //将问题组插入到第一个位置
                    target.answeredQuestions.add(0, newGroup);
                    //重新播放
                    target.recordAudioOrRequestPermission();
                }
                break;
            }
            case 1: {
                ContentListAdapter host = (ContentListAdapter) owner;
                PrimaryViewHolder listener = (PrimaryViewHolder) first;
                MemoirsSectionIndexVo data = (MemoirsSectionIndexVo) second;
                // Read at click time from the holder. If the holder is no longer bound, this is
                // RecyclerView.NO_POSITION (-1). The full refresh redraws both the old and the new
                // selected rows.
                host.selectedPosition = listener.getBindingAdapterPosition();
                host.notifyDataSetChanged();
                // The callback is found through host.data, which this branch expects to be a
                // MultiTypeAdapter whose extra holds a Consumer. It receives the section id, not
                // the position.
                Consumer callback = (Consumer) ((MultiTypeAdapter) host.data).extra;
                if (callback != null) {
                    callback.accept(data.getSectionId());
                }
                break;
            }
            case 2: {
                QuestionGroupAdapter2 host = (QuestionGroupAdapter2) owner;
                QuestionVO question = (QuestionVO) first;
                QuestionGroupVO group = (QuestionGroupVO) second;
                // 处理点击事件的逻辑
                if (host.replyCallback != null) {
                    //新建一个组放里面
                    ArrayList<QuestionVO> questionList = new ArrayList<>();
                    //点击的这个问题
                    questionList.add(question);
                    //构建新的问题组
                    QuestionGroupVO newGroup = new QuestionGroupVO.Builder().
                            groupName(group.getGroupName())
                            .groupId(group.getGroupId())
                            .questions(questionList)
                            .build();
                    // Unlike type 0, the queue is rebuilt: cleared, the tapped question's group
                    // added first, then every entry of target.questions appended. With four
                    // entries in questions, the queue ends with five, the tapped one first.
                    InterviewListActivity target = (InterviewListActivity) host.replyCallback.target;
                    //清空待播队列
                    target.selectedQuestions.clear();
                    //将点击的问题设置为当前播放的组
                    target.selectedQuestions.add(newGroup);
                    //将目前队列中的其他问题延后播放
                    target.selectedQuestions.addAll(target.questions);
                    //重新播放录音
                    target.requestAudioPermissionAndStart();
                }
                break;
            }
            default: {
                OutlineClueAdapter host = (OutlineClueAdapter) owner;
                Context context = (Context) first;
                Outline.Clue data = (Outline.Clue) second;
                // The outline adapter's tip is used as the order id here. OutlineClueAdapter binds
                // this listener only when that tip is non-empty.
                String orderId = host.presenter.tip;
                String id = data.getId();
                int flags = OutlineFeedbackActivity.ZERO_VALUE;
                Bundle extra = new Bundle();
                extra.putString("extra_order_id", orderId);
                extra.putString("extra_clue_id", id);
                BaseActivity.startActivityWithFlags(context, OutlineFeedbackActivity.class, extra);
                break;
            }
        }
    }
}
