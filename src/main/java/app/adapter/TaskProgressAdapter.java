/*
 * Draws a strip of progress cells in one of two layouts. With showHeader true and taskState
 * neither 3 nor 4, the strip starts with currentStage + 1 stage cells, position 0 labelled 前采 and
 * later ones as numbered rounds, followed by one cell for each task whose type is not 1. Otherwise
 * it has one cell per task, in list order. Each cell gets one of three styles: doing with white
 * text, idle, or part. getItemCount and taskAt skip type 1 tasks in the same way, which keeps
 * positions aligned with tasks.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.PushUtils;
import app.binding.LinearTextBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.TaskProcessVo;
import com.telvorix.mymemoir.utils.NumberUtil;

import java.util.List;
import java.util.Objects;
import androidx.core.content.ContextCompat;

public final class TaskProgressAdapter extends RecyclerView.Adapter {
    public final Context context;
    public List<TaskProcessVo> tasks;
    /**
     * While this is below 135, the cell at currentStage is drawn as running.
     */
    public int progressLimit;
    /**
     * Values 3 and 4 switch to the plain one-cell-per-task layout, as does showHeader being false.
     */
    public int taskState;
    /**
     * Zero-based index of the last stage cell; stage cells fill positions 0 to currentStage.
     */
    public int currentStage;
    public boolean showHeader = true;

    public TaskProgressAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (tasks == null) return 0;
        // Null entries count as cells here, just as taskAt returns them rather than skipping them.
        if (showHeader && taskState != 3 && taskState != 4) {
            // 不计类型为 1 的任务
            int count = 0;
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i) == null || !Objects.equals(1, tasks.get(i).getTaskType())) {
                    count++;
                }
            }
            // With currentStage 2 and task types [1, 2, null, 5], count is 3, giving 2 + 3 + 1 = 6
            // cells.
            return currentStage + count + 1;
        } else {
            return tasks.size();
        }
    }

    /**
     * Returns the index-th entry (0-based) that is not of type 1, counting nulls, or null when the
     * list runs out first.
     */
    private TaskProcessVo taskAt(int index) {
        for (TaskProcessVo t : tasks) {
            if (t != null && Objects.equals(1, t.getTaskType())) continue;
            if (index-- == 0) return t;
        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearTextBinding binding = LinearTextBinding.inflate(LayoutInflater.from(context), parent);
        return new HeaderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        LinearTextBinding binding = (LinearTextBinding) headerViewHolder.binding;
        // Must agree with the condition in getItemCount, or positions would index past the list.
        boolean isTaskFinished = !showHeader || taskState == 3 || taskState == 4;
        if (isTaskFinished) {
            // In this layout position indexes tasks directly, so type 1 tasks are shown too.
            TaskProcessVo vo = tasks.get(position);
            if (vo == null) return;
            Integer taskType = vo.getTaskType();
            binding.titleText.setText(PushUtils.getOperationName(taskType));
            // 进行中
            if (vo.isTaskOnGoing()) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_task_doing);
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            // 未开始
            else if (vo.isNotStarted()) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_task_idle);
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_43));
            }
            else {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_task_part);
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_24));
            }
            return;
        }
        // Positions 0 to currentStage are stage cells; positions after them are tasks.
        boolean isCurrentStage = position <= currentStage;
        if (isCurrentStage) {
            boolean isRunning = progressLimit < 135 && position == currentStage;
            // Round numbers come from NumberUtil.int2chineseNum, so position 2 shows as round 2
            // written in Chinese numerals.
            binding.titleText.setText(position == 0 ? "前采" :
                    String.format("第%s轮\n采访", NumberUtil.int2chineseNum(position)));
            // Stages before currentStage, and currentStage itself once progressLimit reaches 135,
            // end with the part style.
            if (isRunning) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_task_doing);
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            } else if (position >= currentStage && progressLimit < 135) {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_task_idle);
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_43));
            } else {
                binding.contentLayout.setBackgroundResource(R.drawable.bg_task_part);
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_24));
            }
            return;
        }
        // Skips the stage rows. With currentStage 2, position 3 reads the first task not of type 1.
        TaskProcessVo vo = taskAt(position - currentStage - 1);
        // A null task, or an index past the filtered list, leaves the cell with whatever a
        // recycled holder last showed.
        if (vo == null) return;
        Integer taskType = vo.getTaskType();
        binding.titleText.setText(PushUtils.getOperationName(taskType));
        // Same three-way styling as the plain layout: ongoing, not started, or anything else.
        if (vo.isTaskOnGoing()) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_task_doing);
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else if (vo.isNotStarted()) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_task_idle);
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_43));
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_task_part);
            binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_24));
        }
    }
}
