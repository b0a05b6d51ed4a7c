/*
 * Reports the result of a chronicle request. Type 0 is the update path used by the click listener,
 * and any other type shows a deletion message instead. On a true result the activity returns
 * RESULT_OK and finishes. A null or false response, or any error, only shows a toast.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.EditChronicleActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import app.net.ApiCallback;
import android.app.Activity;

public final class EditChronicleRequestCallback extends ApiCallback<BooleanResultResponse> {

    public final int type;
    public final EditChronicleActivity activity;

    public EditChronicleRequestCallback(EditChronicleActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(BooleanResultResponse res) {
        switch (type) {
            case 0: {
                // Every branch checks isActivityGone first, so a response that arrives after the
                // screen has closed touches no UI.
                if (!activity.isActivityGone()) {
                    if (res != null && res.isResult()) {
                        ToastManager.showToast(activity, "大事记修改成功");

                        // The result is set before finish, so the caller receives RESULT_OK.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        // A null body is treated like a false result and shows the generic failure
                        // message.
                        ToastManager.showToast(activity, "网络请求失败，请稍后重试。");
                    }
                }
                break;
            }
            default: {
                if (!activity.isActivityGone()) {
                    if (res != null && res.isResult()) {
                        ToastManager.showToast(activity, "大事记删除成功");

                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastManager.showToast(activity, "网络请求失败，请稍后重试。");
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void onError(CustomException ex) {
        switch (type) {
            case 0: {
                if (!activity.isActivityGone()) {
                    // The error's own message is shown as it is, and the screen stays open.
                    ToastManager.showToast(activity, ex.getMessage());
                }
                break;
            }
            default: {
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, ex.getMessage());
                }
                break;
            }
        }
    }
}
