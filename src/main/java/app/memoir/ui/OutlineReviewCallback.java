/*
 * Handles results for the outline review screen. Mode 0 receives the outline and refreshes both
 * the group strip and the flattened section list. Any other mode treats the response as the end of
 * an operation, shows a success toast and closes the screen. Errors in every mode only show the
 * message, and nothing runs once the activity is gone.
 */
package app.memoir.ui;

import app.adapter.MappingFunction;
import app.net.ApiCallback;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.OutlineReviewActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.GetOutlineResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 提纲查看回调
 */
public final class OutlineReviewCallback extends ApiCallback {
    public final int mode;
    public final OutlineReviewActivity activity;

    public OutlineReviewCallback(OutlineReviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(CustomException exception) {
        switch (mode) {
            case 0 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
            default -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        final var activity = this.activity;
        switch (mode) {
            case 0 -> {
                final var outlineGroup = (GetOutlineResponse) o;
                if (!activity.isActivityGone() && outlineGroup != null) {
                    // 更新目录
                    activity.outlines = outlineGroup.getGroups();
                    // The horizontal adapter shares the same group list object as
                    // activity.outlines, which OutlineScrollListener also reads when computing
                    // scroll positions.
                    activity.horizontalAdapter.source = activity.outlines;
                    activity.horizontalAdapter.notifyDataSetChanged();
                    final var sectionAdapter = activity.sectionAdapter;
                    if (activity.outlines != null) {
                        // Each group is expanded through MappingFunction(0) into one flat list for
                        // the vertical section adapter; when the groups are null the previous
                        // sections stay.
                        sectionAdapter.outlines = (List) activity.outlines.stream().flatMap(new MappingFunction(0)).collect(Collectors.toList());
                    }
                    // tip is refreshed and the adapter notified even when no groups arrived.
                    sectionAdapter.tip = activity.orderId;
                    sectionAdapter.notifyDataSetChanged();
                }
            }
            default -> {
                final var voidResponse = (VoidResponse) o;
                if (!activity.isActivityGone()) {
                    // The toast uses the application context, so it is not tied to the activity
                    // that finishes on the next line.
                    ToastManager.showToast(activity.getApplicationContext(), R.string.operate_success);
                    activity.finish();
                }
            }
        }
    }
}
