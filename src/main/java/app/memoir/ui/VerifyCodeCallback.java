/*
 * Handles responses for the verification-code screen, with mode choosing among three requests.
 * Mode 0 checks a submitted code and, when it is accepted, hands the phone number and code back to
 * the caller as the activity result. Mode 1 follows a resend: it clears the four input boxes and
 * restarts the countdown. Other modes confirm account cancellation and, on success, clear the
 * stored token and session, delete the local account row, post an event and close.
 * onSuccess(Object) casts the data and calls the typed overload for mode 0 and for the other
 * non-resend modes.
 */
package app.memoir.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.binding.VerifyCodeBinding;
import app.event.EventMessage;
import app.net.ApiCallback;
import app.prefs.Logger;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.database.AppDatabase;
import app.dao.AccountDaoImpl;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.ToastManager;
import app.account.UserSession;
import org.greenrobot.eventbus.EventBus;

public final class VerifyCodeCallback extends ApiCallback {
    public final int mode;
    public final InputVerifyCodeActivity activity;

    public VerifyCodeCallback(InputVerifyCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(CustomException exception) {
        switch (mode) {
            case 0:
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
                break;

            case 1:
                // Unlike the other modes, mode 1 shows the toast without checking whether the
                // activity is gone.
                ToastManager.showToast(activity, exception.getMessage());
                break;

            default:
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
                break;
        }
    }

    public final void onSuccess(BooleanResultResponse response) {
        switch (mode) {
            case 0:
                if (!activity.isActivityGone()) {
                    // A null response and a false result both end in the wrong-code toast.
                    if (response != null && response.isResult()) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString("data_mobile", activity.phoneNumber);
                        bundle.putString("data_verify_code", activity.verifyCode);
                        intent.putExtras(bundle);
                        // The caller gets RESULT_OK with the mobile number and code under
                        // "data_mobile" and "data_verify_code".
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        ToastManager.showToast(activity, "验证码错误");
                    }
                }
                break;

            default:
                if (!activity.isActivityGone()) {
                    if (response != null && response.isResult()) {
                        // 清除所有账户相关数据
                        Logger.putString("token", "");
                        UserSession.clear();
                        // A null userId is still used; it is bound as SQL NULL below.
                        String accountId = activity.userId;
                        // 删除本地数据库中的账户记录
                        AccountDaoImpl dao = AppDatabase.getInstance(UserSession.context).accountDao();
                        // The account row is deleted through the DAO's prepared statement inside
                        // an explicit transaction.
                        RoomDatabase database = (RoomDatabase) dao.database;
                        database.assertNotSuspendingTransaction();
                        SharedSQLiteStatement deleteStatement = (SharedSQLiteStatement) dao.deleteStatement;
                        // The statement comes from a shared pool and must go back through release,
                        // which the finally block below does.
                        SupportSQLiteStatement statement = deleteStatement.acquire();
                        if (accountId == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, accountId);
                        }
                        // Room throws here when called on the main thread, unless the database was
                        // built to allow main-thread queries.
                        database.assertNotMainThread();
                        database.beginTransaction();
                        try {
                            statement.executeUpdateDelete();
                            // The transaction must be marked successful before endTransaction;
                            // otherwise endTransaction rolls the delete back.
                            database.getOpenHelper().getWritableDatabase().setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                            // The statement is released even when the delete throws, so the shared
                            // statement can be acquired again.
                            deleteStatement.release(statement);
                        }
                        EventBus.getDefault().post(new EventMessage(2));
                        ToastManager.showToast(activity, R.string.text_operation_successful);
                        // Unlike mode 0, the result carries no data intent.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
                break;
        }
    }

    @Override
    public final void onSuccess(Object data) {
        switch (mode) {
            case 0:
                onSuccess((BooleanResultResponse) data);
                break;

            case 1: {
                VoidResponse result = (VoidResponse) data;
                VerifyCodeBinding binding = (VerifyCodeBinding) activity.binding;
                // Restarts the countdown at 59 seconds before showing it.
                activity.countdownSeconds = 59;
                binding.etCode1.setText("");
                binding.etCode2.setText("");
                binding.etCode3.setText("");
                binding.etCode4.setText("");
                // Empties all four boxes and puts focus back on the first so a new code can be
                // typed.
                binding.etCode1.requestFocus();
                binding.tvResend.setVisibility(View.GONE);
                binding.tvCountdown.setVisibility(View.VISIBLE);
                binding.tvCountdown.setText(activity.getString(2131755418, activity.countdownSeconds));
                activity.startCountdown();
                break;
            }

            default:
                // Other modes reuse the typed overload, which handles the cancellation
                // confirmation.
                onSuccess((BooleanResultResponse) data);
                break;
        }
    }

}
