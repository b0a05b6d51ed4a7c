/*
 * Receives the results of two network requests for the agency order detail screen; the
 * constructor's mode says which one. Mode 0 expects an AgencyOrderDetailResponse: it copies order
 * flags into the activity, feeds the task processes to the progress adapter, then shows, enables
 * and labels each task row and moves rows found finished into the finished-tasks container. Any
 * other mode expects a CheckInterviewStatusResponse and either opens the interview list for the
 * order or shows the server's message. Both paths first check isActivityGone, so a finishing or
 * destroyed screen is left alone.
 */
package app.memoir.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.TaskProgressAdapter;
import app.binding.OrderDetailBinding;
import app.net.ApiCallback;
import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.retrofit.bean.TaskProcessVo;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.AgencyOrderDetailResponse;
import com.telvorix.mymemoir.retrofit.response.CheckInterviewStatusResponse;
import com.telvorix.mymemoir.utils.NumberUtil;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class OrderDetailCallback extends ApiCallback {
    public final AgencyOrderDetailActivity activity;
    public final int mode;

    public OrderDetailCallback(AgencyOrderDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(CustomException exception) {
        // Both branches do the same thing: they show the error message unless the activity is
        // gone.
        switch (mode) {
            case 0:
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
                break;

            default:
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (mode) {
            case 0:
                // The cast runs before the activity check, so data of another type throws even
                // when the screen is already gone.
                AgencyOrderDetailResponse response = (AgencyOrderDetailResponse) data;
                if (!activity.isActivityGone()) {
                    if (response != null) {
                        // The activity fields are filled from getters with different names.
                        // statusCode takes the order type, isExpanded whether an outline exists,
                        // isLoading whether a genealogy exists, hasPayment whether a chronicle
                        // exists and isPaid whether the chronicle is audited. The code below reads
                        // them under the activity's names.
                        activity.statusCode = response.getOrderType();
                        activity.orderStatus = response.getOrderState();
                        activity.isExpanded = response.isExistOutline();
                        response.isExistGallery();
                        activity.isLoading = response.isExistGenealogy();
                        activity.hasPayment = response.isExistChronicle();
                        activity.isPaid = response.isAuditChronicle();
                        TaskProgressAdapter adapter = activity.orderItemAdapter;
                        List<TaskProcessVo> taskProcesses = response.getTaskProcesses();
                        int interviewRound = response.getInterviewRound();
                        int orderStatus = activity.orderStatus;
                        boolean appInterview = response.isAppInterview();
                        int orderType = activity.statusCode;
                        // A null or empty task list leaves the adapter's previous rows and
                        // settings as they were.
                        if (taskProcesses != null && !taskProcesses.isEmpty()) {
                            adapter.currentStage = interviewRound;
                            adapter.progressLimit = orderStatus;
                            adapter.showHeader = appInterview;
                            adapter.tasks = taskProcesses;
                            adapter.taskState = orderType;
                            adapter.notifyDataSetChanged();
                        }

                        OrderDetailBinding binding = (OrderDetailBinding) activity.binding;
                        // Collects the rows judged finished; they are moved under the finished
                        // area after all rows are set up.
                        List<ViewGroup> layouts = new ArrayList<>();

                        // Branches on the order type that was copied into statusCode above.
                        switch (activity.statusCode) {
                            // For type 3, interview completion comes from the first task with type
                            // 10. If no such task exists, the interview counts as not done.
                            case 3:
                                if (!response.isAppInterview()) {
                                    binding.layoutInterview.setVisibility(View.GONE);
                                } else {
                                    binding.layoutInterview.setVisibility(View.VISIBLE);
                                    boolean isDone = false;
                                    List<TaskProcessVo> tasks = response.getTaskProcesses();
                                    if (tasks != null) {
                                        for (TaskProcessVo task : tasks) {
                                            if (task.getTaskType() == 10) {
                                                isDone = task.isTaskFinished();
                                                break;
                                            }
                                        }
                                    }
                                    if (isDone) {
                                        activity.setLayoutEnabled(binding.layoutInterview, false);
                                        binding.textInterviewStatus.setText("已完成");
                                        layouts.add(binding.layoutInterview);
                                    } else {
                                        activity.setLayoutEnabled(binding.layoutInterview, true);
                                        binding.textInterviewStatus.setText("开始采访");
                                    }
                                }
                                binding.layoutOutline.setVisibility(View.VISIBLE);
                                break;

                            // Type 4 hides both rows, yet the outline row is still enabled and
                            // labelled further down.
                            case 4:
                                binding.layoutInterview.setVisibility(View.GONE);
                                binding.layoutOutline.setVisibility(View.GONE);
                                break;

                            default:
                                if (!response.isAppInterview()) {
                                    binding.layoutInterview.setVisibility(View.GONE);
                                } else {
                                    binding.layoutInterview.setVisibility(View.VISIBLE);
                                    // Other types treat the interview as done once the order
                                    // status reaches 135. At 134 the row stays enabled and shows
                                    // the round: round 0 gives "前采", and round 2 gives "第" plus
                                    // NumberUtil.int2chineseNum(2) plus "轮采访".
                                    if (activity.orderStatus >= 135) {
                                        activity.setLayoutEnabled(binding.layoutInterview, false);
                                        binding.textInterviewStatus.setText("已完成");
                                        layouts.add(binding.layoutInterview);
                                    } else {
                                        activity.setLayoutEnabled(binding.layoutInterview, true);
                                        binding.textInterviewStatus.setText(response.getInterviewRound() == 0 ? "前采" :
                                                "第" + NumberUtil.int2chineseNum(response.getInterviewRound()) + "轮采访");
                                    }
                                }
                                binding.layoutOutline.setVisibility(View.VISIBLE);
                                break;
                        }
                        // The outline row follows isExpanded for every order type, including type
                        // 4 where the row is hidden.
                        activity.setLayoutEnabled(binding.layoutOutline, activity.isExpanded);
                        binding.textOutlineStatus.setText(activity.isExpanded ? "查看" : "未开始");

                        // The status is an Integer that may be null; Objects.equals compares it
                        // without unboxing. Any value other than 7 or 8 leaves the edit, extra,
                        // fill-in and chronicle rows as they were.
                        Integer publishTaskStatus = response.getTaskStatus();
                        if (Objects.equals(7, publishTaskStatus)
                                || Objects.equals(8, publishTaskStatus)) {
                            activity.setLayoutEnabled(binding.layoutEdit, true);
                            binding.textEditStatus.setText("开始编辑");
                            activity.setLayoutEnabled(binding.layoutExtraTask, true);
                            binding.textExtraTaskStatus.setText("");
                            activity.setLayoutEnabled(binding.layoutFillIn, true);
                            binding.textFillInStatus.setText("立即填写");
                            // The chronicle row is enabled only when a chronicle exists and is not
                            // yet audited. With hasPayment true and isPaid false it reads "立即审核";
                            // with both true it is disabled, reads "已完成" and moves to the finished
                            // area; without a chronicle it reads "未开始".
                            activity.setLayoutEnabled(binding.layoutChronicle, activity.hasPayment && !activity.isPaid);
                            binding.textChronicleStatus.setText(activity.hasPayment ? (activity.isPaid ? "已完成" : "立即审核") : "未开始");
                            if (activity.isPaid) {
                                layouts.add(binding.layoutChronicle);
                            }
                        }
                        // 将已完成的条目移到已完成区域
                        for (int index = 0; index < layouts.size(); index++) {
                            // An index loop is used because the list is fixed before moving
                            // starts; the rows leave their parents, not this list.
                            ViewGroup layout = layouts.get(index);
                            ViewGroup parentLayout = (ViewGroup) layout.getParent();
                            // An Android view must be detached from its current parent before
                            // addView, or addView throws IllegalStateException.
                            parentLayout.removeView(layout);
                            binding.layoutFinishedTasks.addView(layout);
                        }

                    }
                }
                break;

            default:
                // Mode other than 0: the result of the interview-status check.
                CheckInterviewStatusResponse interview = (CheckInterviewStatusResponse) data;
                if (!activity.isActivityGone()) {
                    if (interview != null) {
                        if (interview.isCanGetInterviewQuestion()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("extra_order_id", activity.orderId);
                            bundle.putInt("extra_order_type", activity.statusCode);
                            // The order id and type go to the interview list as extras, with no
                            // extra launch flags.
                            BaseActivity.startActivityWithFlags(activity, AgencyInterviewListActivity.class, bundle);
                        } else {
                            ToastManager.showToast(activity, interview.getMessage());
                        }
                    }
                }
                break;
        }
    }

}
