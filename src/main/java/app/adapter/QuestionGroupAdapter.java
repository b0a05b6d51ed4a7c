/*
 * Shows question groups, each as a title above question rows that are built by hand inside the
 * group's content layout. onCreateViewHolder inflates the group layout. onBindViewHolder clears
 * the content layout and inflates one row per non-null question, so rows are rebuilt on every bind
 * rather than recycled. Each row shows its number and text. For a replied question with voice
 * info, it also shows the recording's length and date.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearPairBinding;
import app.clip.ClipHolder;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class QuestionGroupAdapter extends RecyclerView.Adapter<QuestionGroupViewHolder> {
    public final Context context;
    public List<QuestionGroupVO> groups;
    public ClipHolder onQuestionListener;

    public QuestionGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionGroupViewHolder holder, int position) {
        final QuestionGroupVO qgroup = groups.get(position);
        if (qgroup == null) return;
        holder.binding.titleText.setText(qgroup.getGroupName());
        // Clearing first stops rows from a previously bound group from piling up in a recycled
        // holder.
        holder.binding.contentLayout.removeAllViews();
        for (int index = 0; index < qgroup.getQuestions().size(); index++) {
            QuestionVO question = qgroup.getQuestions().get(index);
            if (question == null) continue;
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated without a parent, so the row gets default layout parameters when it is
            // added below.
            View itemView = inflater.inflate(R.layout.item_infusion_qa, null);
            TextView questionText = itemView.findViewById(R.id.question_text);
            TextView audioButton = itemView.findViewById(R.id.audio_button_text);
            RelativeLayout audioLayout = itemView.findViewById(R.id.audio_layout);
            TextView dateText = itemView.findViewById(R.id.date_text);
            TextView durationText = itemView.findViewById(R.id.duration_text);
            // Example: seq 3 and the question "Where did you grow up?" give "3. Where did you grow
            // up?". Replied questions are drawn selected.
            questionText.setText(String.format("%d. %s", question.getSeq(), question.getQuestion()));
            questionText.setSelected(question.isReplied());
            if (question.isReplied() && question.getAgencyVoiceInfo() != null) {
                audioButton.setVisibility(View.VISIBLE);
                audioLayout.setVisibility(View.VISIBLE);
                // Duration is read as seconds. For example, 125 gives 125 / 60 = 2 and 125 % 60 =
                // 5, shown as 02:05.
                durationText.setText(String.format("%1$02d:%2$02d", question.getAgencyVoiceInfo().getDuration() / 60, question.getAgencyVoiceInfo().getDuration() % 60));
                dateText.setVisibility(View.VISIBLE);
                // Creation time is read as milliseconds and shown as year, month and day with
                // literal unit characters between them.
                dateText.setText(new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日").format(new Date(question.getAgencyVoiceInfo().getCreateTime())));
                // Only rows with a recording become clickable. The listener receives this adapter,
                // the code 0 and the question.
                itemView.setOnClickListener(new ActionClickListener(this, 0, question));
            } else {
                audioButton.setVisibility(View.GONE);
                audioLayout.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }
            // The audio button listener is attached even when the button is hidden. It receives
            // the question, its group and the code 0.
            audioButton.setOnClickListener(new GroupClickListener(this, question, qgroup, 0));
            holder.binding.contentLayout.addView(itemView);
        }
    }

    @NonNull
    @Override
    public QuestionGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final LinearPairBinding binding = LinearPairBinding.inflate(inflater, parent);
        return new QuestionGroupViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null groups list shows no rows.
        return groups == null ? 0 : groups.size();
    }
}
