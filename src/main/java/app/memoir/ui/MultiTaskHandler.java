/*
 * Drives once-per-second countdown ticks on a Handler, with the tick logic chosen by mode. Mode 0
 * counts down the resend timer of the verification-code screen. Mode 1 shows the time left before
 * an order times out on the order-detail screen. Each tick redraws the screen's text and posts the
 * next tick one second later until the time runs out, and then it changes which views are shown.
 * Any other mode, including 4 set by the JobService constructor, only passes the message to the
 * base Handler.
 */
package app.memoir.ui;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.binding.MemoirDetailBinding;
import app.binding.VerifyCodeBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;

import java.util.concurrent.TimeUnit;

public final class MultiTaskHandler extends Handler {
    /**
     * mode selects the branch in handleMessage, and target is cast to the activity type that the
     * mode expects. Pairing mode 0 with a non-InputVerifyCodeActivity target, or mode 1 with a
     * non-OrderDetailActivity target, fails with a ClassCastException on the first message.
     */
    public int mode;

    public final Object target;

    public MultiTaskHandler(InputVerifyCodeActivity inputVerifyCodeActivity) {
        this(inputVerifyCodeActivity, 0);
    }

    @Override
    public final void handleMessage(Message message) {
        int i10 = this.mode;
        Object obj = this.target;
        switch (i10) {
            case 0:
                super.handleMessage(message);
                // Only what == 0 messages count as ticks. Each tick lowers countdownSeconds by one
                // before the text is redrawn, so the shown number is the value after the
                // decrement.
                if (message.what == 0) {
                    InputVerifyCodeActivity inputVerifyCodeActivity = (InputVerifyCodeActivity) obj;
                    int i11 = inputVerifyCodeActivity.countdownSeconds - 1;
                    inputVerifyCodeActivity.countdownSeconds = i11;
                    ((VerifyCodeBinding) inputVerifyCodeActivity.binding).tvCountdown.setText(inputVerifyCodeActivity.getString(R.string.resend_verify_code, Integer.valueOf(i11)));
                    InputVerifyCodeActivity inputVerifyCodeActivity2 = (InputVerifyCodeActivity) obj;
                    if (inputVerifyCodeActivity2.countdownSeconds > 0) {
                        // The next tick is posted on the activity's own countdownHandler, not on
                        // this handler. Removing pending what == 0 messages first keeps a single
                        // tick chain alive, so the count never drops twice in one second.
                        inputVerifyCodeActivity2.countdownHandler.removeMessages(0);
                        Message obtainMessage = inputVerifyCodeActivity2.countdownHandler.obtainMessage();
                        obtainMessage.what = 0;
                        inputVerifyCodeActivity2.countdownHandler.sendMessageDelayed(obtainMessage, 1000L);
                        return;
                    }
                    ((VerifyCodeBinding) inputVerifyCodeActivity2.binding).tvResend.setVisibility(View.VISIBLE);
                    ((VerifyCodeBinding) ((InputVerifyCodeActivity) obj).binding).tvCountdown.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 1:
                MultiTaskHandler multiTaskHandler = this;
                Object obj2 = obj;
                super.handleMessage(message);
                long timeoutMillis = OrderDetailActivity.TIMEOUT_MILLIS;
                // Seconds left are the timeout minus the time elapsed since lastRequestTime, in
                // milliseconds, divided by 1000 with truncation. Integer division drops any part
                // of a second.
                long currentTimeMillis = (timeoutMillis - (System.currentTimeMillis() - ((OrderDetailActivity) obj2).lastRequestTime)) / 1000;
                if (currentTimeMillis > 0) {
                    TimeUnit timeUnit = TimeUnit.HOURS;
                    // Despite their names, seconds holds whole hours, seconds2 the minutes left
                    // after those hours and seconds3 the remaining seconds. For example, 3725
                    // seconds splits into 1, 2 and 5 and shows as "01", "02" and "05".
                    int seconds = (int) (currentTimeMillis / timeUnit.toSeconds(1L));
                    int seconds2 = (int) ((currentTimeMillis - timeUnit.toSeconds(seconds)) / TimeUnit.MINUTES.toSeconds(1L));
                    int seconds3 = (int) (currentTimeMillis % TimeUnit.MINUTES.toSeconds(1L));
                    TextView countdownText = ((MemoirDetailBinding) ((OrderDetailActivity) obj2).binding).moreValue;
                    String str = "%02d";
                    Integer valueOf = Integer.valueOf(seconds);
                    Integer valueOf2 = Integer.valueOf(seconds2);
                    Integer valueOf3 = Integer.valueOf(seconds3);
                    countdownText.setText(((OrderDetailActivity) obj2).getString(R.string.countdown, String.format(str, valueOf), String.format(str, valueOf2), String.format(str, valueOf3)));
                    // This branch reschedules itself every second no matter which what value
                    // arrived, and it stops only when the time left drops to zero or below.
                    multiTaskHandler.sendEmptyMessageDelayed(0, 1000L);
                    return;
                } else {
                    ((MemoirDetailBinding) ((OrderDetailActivity) obj2).binding).countdownLayout.setVisibility(View.GONE);
                    return;
                }
            default:
                super.handleMessage(message);
                return;
        }
    }

    /**
     * This constructor does not pass a looper, so the handler binds to the looper of the thread
     * that creates it.
     */
    public MultiTaskHandler(ContextWrapper contextWrapper, int i10) {
        this.mode = i10;
        this.target = contextWrapper;
    }

    /**
     * The JobService constructor binds to the service's main looper and sets mode 4, which reaches
     * only the default branch.
     */
    public MultiTaskHandler(JobService jobService) {
        super(jobService.getMainLooper());
        this.mode = 4;
        this.target = jobService;
    }

    public MultiTaskHandler(Object obj, Looper looper, int i10) {
        super(looper);
        this.mode = i10;
        this.target = obj;
    }
}
