/*
 * Draws one row per question group: the group name as the title, and a contentLayout rebuilt with
 * an item_ques view for each non-null question. A replied question shows the reply label and an
 * audio block with its mm:ss duration and, when recordings exist, the date of the first one; its
 * row click goes to ActionClickListener with tag 5. An unreplied question hides both and gets no
 * row click. The reply label always gets a GroupClickListener with tag 2, carrying both the
 * question and its group.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearPairBinding;
import app.memoir.ui.CallbackHub;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;
import com.telvorix.mymemoir.retrofit.bean.VoiceInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class QuestionGroupAdapter2 extends RecyclerView.Adapter {
    public final Context context;
    public List<QuestionGroupVO> groups;
    public CallbackHub replyCallback;

    public QuestionGroupAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearPairBinding binding = LinearPairBinding.inflate(LayoutInflater.from(context), parent);
        return new QuestionGroupViewHolder2(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuestionGroupViewHolder2 viewHolder = (QuestionGroupViewHolder2) holder;
        QuestionGroupVO group = groups.get(position);
        if (group == null) return;
        ((LinearPairBinding) viewHolder.binding).titleText.setText(group.getGroupName());
        ((LinearPairBinding) viewHolder.binding).contentLayout.removeAllViews();
        // getQuestions() must be non-null for any group that is not null.
        for (int i = 0; i < group.getQuestions().size(); i++) {
            QuestionVO question = (QuestionVO) group.getQuestions().get(i);
            if (question == null) {
                continue;
            }
            // Inflating with a null parent drops the item root's layout_ attributes, so addView
            // below applies the container's default layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.item_ques, null);
            TextView quesText = view.findViewById(R.id.text_ques);
            TextView replayText = view.findViewById(R.id.text_replay);
            RelativeLayout audioLayout = view.findViewById(R.id.audio_layout);
            TextView dateText = view.findViewById(R.id.text_date);
            TextView durationText = view.findViewById(R.id.text_duration);

            quesText.setText(question.getQuestion());
            // The selected state marks replied questions, so the layout can style them
            // differently.
            quesText.setSelected(question.isReplied());
            if (question.isReplied()) {
                replayText.setVisibility(View.VISIBLE);
                audioLayout.setVisibility(View.VISIBLE);
                // Minutes and seconds are zero-padded to two digits, so a duration of 125 is shown
                // as 02:05.
                durationText.setText(String.format("%1$02d:%2$02d", question.getDuration() / 60, question.getDuration() % 60));
                // An empty or null voice list hides only the date; the duration still shows.
                if (question.getVoiceInfo() == null || question.getVoiceInfo().isEmpty()) {
                    dateText.setVisibility(View.GONE);
                } else {
                    dateText.setVisibility(View.VISIBLE);
                    // createTime is read as epoch milliseconds and formatted with a new formatter
                    // for each row, using the device's default time zone.
                    dateText.setText(new SimpleDateFormat("yyyy年MM月dd日")
                            .format(new Date(((VoiceInfo) question.getVoiceInfo().get(0)).getCreateTime())));
                }
                view.setOnClickListener(new ActionClickListener(this, 5, question));
            } else {
                replayText.setVisibility(View.GONE);
                audioLayout.setVisibility(View.GONE);
                view.setOnClickListener(null);
            }
            // Set on every question, including unreplied ones whose reply label is hidden.
            replayText.setOnClickListener(new GroupClickListener(this, question, group, 2));
            ((LinearPairBinding) viewHolder.binding).contentLayout.addView(view);
        }
    }
}
