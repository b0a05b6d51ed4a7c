package app.memoir.ui;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import app.binding.MemoirDetailBinding;
import app.binding.VerifyCodeBinding;
import app.log.Logger;
import app.push.util.PushSyncer;
import app.push.util.PushUtils;
import app.push.util.TokenSyncStore;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.xiaomi.mipush.sdk.d_2;
import com.xiaomi.mipush.sdk.v_2;
import com.xiaomi.push.j_2;
import com.xiaomi.push.r2_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.h1_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * A Handler shared by several owners. mode selects the behaviour, and target is cast to that
 * mode's owner type, so a mismatched pair throws ClassCastException.
 */
public final class MultiTaskHandler extends Handler {
    public int mode;

    public final Object target;

    /**
     * Mode 0 runs the verify-code countdown. Without an explicit Looper, it binds to the
     * constructing thread's Looper, which must exist.
     */
    public MultiTaskHandler(InputVerifyCodeActivity inputVerifyCodeActivity) {
        this(inputVerifyCodeActivity, 0);
    }

    @Override
    public final void dispatchMessage(Message message) {
        // Only mode 2 overrides dispatch. It handles what 19 itself and drops every other message,
        // so handleMessage and message callbacks never run in that mode.
        switch (this.mode) {
            case 2:
                if (message.what == 19) {
                    String str = (String) message.obj;
                    int i11 = message.arg1;
                    // The check, sync and count update for a token happen under one lock on
                    // TokenSyncStore.class.
                    synchronized (TokenSyncStore.class) {
                        if (TokenSyncStore.getInstance(((PushSyncer) this.target).context).contains(str)) {
                            // Each token gets at most 10 retries. With a count of 9, one more sync
                            // runs and the count becomes 10. The next message for that token
                            // removes its entry.
                            if (TokenSyncStore.getInstance(((PushSyncer) this.target).context).getRetryCount(str) < 10) {
                                String string = "";
                                if (message.getData() != null) {
                                    string = message.getData().getString("third_sync_reason");
                                }
                                // An operation is resent only if arg1 names it and its status is
                                // still "syncing". Otherwise nothing is sent, but the retry count
                                // still rises.
                                if (v_2.DISABLE_PUSH.ordinal() != i11 || !"syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.DISABLE_PUSH))) {
                                    if (v_2.ENABLE_PUSH.ordinal() != i11 || !"syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.ENABLE_PUSH))) {
                                        HashMap map;
                                        if (v_2.UPLOAD_HUAWEI_TOKEN.ordinal() == i11 && "syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.UPLOAD_HUAWEI_TOKEN))) {
                                            map = PushUtils.buildTokenParams(((PushSyncer) this.target).context, d_2.ASSEMBLE_PUSH_HUAWEI);
                                            map.put("third_sync_reason", string);
                                            ((PushSyncer) this.target).sync(str, v_2.UPLOAD_HUAWEI_TOKEN, false, map);
                                        } else if (v_2.UPLOAD_FCM_TOKEN.ordinal() == i11 && "syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.UPLOAD_FCM_TOKEN))) {
                                            map = PushUtils.buildTokenParams(((PushSyncer) this.target).context, d_2.ASSEMBLE_PUSH_FCM);
                                            ((PushSyncer) this.target).sync(str, v_2.UPLOAD_FCM_TOKEN, false, map);
                                        } else if (v_2.UPLOAD_COS_TOKEN.ordinal() == i11 && "syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.UPLOAD_COS_TOKEN))) {
                                            map = PushUtils.buildTokenParams(((PushSyncer) this.target).context, d_2.ASSEMBLE_PUSH_COS);
                                            map.put("third_sync_reason", string);
                                            ((PushSyncer) this.target).sync(str, v_2.UPLOAD_COS_TOKEN, false, map);
                                        } else if (v_2.UPLOAD_FTOS_TOKEN.ordinal() == i11 && "syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.UPLOAD_FTOS_TOKEN))) {
                                            map = PushUtils.buildTokenParams(((PushSyncer) this.target).context, d_2.ASSEMBLE_PUSH_FTOS);
                                            map.put("third_sync_reason", string);
                                            ((PushSyncer) this.target).sync(str, v_2.UPLOAD_FTOS_TOKEN, false, map);
                                        }
                                    } else {
                                        ((PushSyncer) this.target).sync(str, v_2.ENABLE_PUSH, true, null);
                                    }
                                } else {
                                    ((PushSyncer) this.target).sync(str, v_2.DISABLE_PUSH, true, null);
                                }
                                // The count rises after every attempt, sent or not.
                                TokenSyncStore.getInstance(((PushSyncer) this.target).context).increaseRetryCount(str);
                            } else {
                                TokenSyncStore.getInstance(((PushSyncer) this.target).context).remove(str);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                super.dispatchMessage(message);
                return;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        int i10 = this.mode;
        Object obj = this.target;
        switch (i10) {
            case 0:
                super.handleMessage(message);
                if (message.what == 0) {
                    InputVerifyCodeActivity inputVerifyCodeActivity = (InputVerifyCodeActivity) obj;
                    // The count is decremented before it is shown.
                    int i11 = inputVerifyCodeActivity.countdownSeconds - 1;
                    inputVerifyCodeActivity.countdownSeconds = i11;
                    ((VerifyCodeBinding) inputVerifyCodeActivity.binding).tvCountdown.setText(inputVerifyCodeActivity.getString(R.string.resend_verify_code, Integer.valueOf(i11)));
                    InputVerifyCodeActivity inputVerifyCodeActivity2 = (InputVerifyCodeActivity) obj;
                    if (inputVerifyCodeActivity2.countdownSeconds > 0) {
                        // Pending ticks are removed before re-posting, so repeated messages cannot
                        // speed up the countdown.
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
                // Mode 1 computes remaining seconds as (TIMEOUT_MILLIS minus the time since
                // lastRequestTime) / 1000. For example, 3725 s shows as 01:02:05 (3725/3600 = 1,
                // 125/60 = 2, 3725 % 60 = 5).
                long timeoutMillis = OrderDetailActivity.TIMEOUT_MILLIS;
                long currentTimeMillis = (timeoutMillis - (System.currentTimeMillis() - ((OrderDetailActivity) obj2).lastRequestTime)) / 1000;
                if (currentTimeMillis > 0) {
                    TimeUnit timeUnit = TimeUnit.HOURS;
                    int seconds = (int) (currentTimeMillis / timeUnit.toSeconds(1L));
                    int seconds2 = (int) ((currentTimeMillis - timeUnit.toSeconds(seconds)) / TimeUnit.MINUTES.toSeconds(1L));
                    int seconds3 = (int) (currentTimeMillis % TimeUnit.MINUTES.toSeconds(1L));
                    TextView countdownText = ((MemoirDetailBinding) ((OrderDetailActivity) obj2).binding).moreValue;
                    String str = "%02d";
                    Integer valueOf = Integer.valueOf(seconds);
                    Integer valueOf2 = Integer.valueOf(seconds2);
                    Integer valueOf3 = Integer.valueOf(seconds3);
                    countdownText.setText(((OrderDetailActivity) obj2).getString(R.string.countdown, String.format(str, valueOf), String.format(str, valueOf2), String.format(str, valueOf3)));
                    // This re-posts every second until the remaining time reaches 0 or below, then
                    // hides the countdown layout. Hours are not capped; %02d only pads them.
                    multiTaskHandler.sendEmptyMessageDelayed(0, 1000L);
                    return;
                } else {
                    ((MemoirDetailBinding) ((OrderDetailActivity) obj2).binding).countdownLayout.setVisibility(View.GONE);
                    return;
                }
            case 3:
                j_2 j_2Var = (j_2) message.obj;
                int i12 = message.what;
                // what 1 calls b() on the message object. Other values only pass through to the
                // superclass.
                if (i12 == 0) {
                    j_2Var.getClass();
                } else if (i12 == 1) {
                    j_2Var.b();
                }
                super.handleMessage(message);
                return;
            case 4:
                // Mode 4 finishes the job carried by what 1 without asking for a reschedule. Job
                // id 1 also calls r2_2.c(false).
                if (message.what == 1) {
                    JobParameters jobParameters = (JobParameters) message.obj;
                    Logger.d("Job finished " + jobParameters.getJobId());
                    ((JobService) obj).jobFinished(jobParameters, false);
                    if (jobParameters.getJobId() == 1) {
                        r2_2.c(false);
                        return;
                    }
                    return;
                }
                return;
            // Mode 5 passes a what 17 Intent to onStart with start id 1. It answers what 18 on
            // replyTo with "xmsf_region". Any Throwable is swallowed, so a failing message is
            // simply dropped.
            case 5:
                super.handleMessage(message);
                if (message != null) {
                    try {
                        int i13 = message.what;
                        if (i13 != 17) {
                            if (i13 == 18) {
                                Message obtain = Message.obtain((Handler) null, 0);
                                obtain.what = 18;
                                Bundle bundle = new Bundle();
                                bundle.putString("xmsf_region", h1_2.a(((XMPushService) obj).getApplicationContext()).b());
                                obtain.setData(bundle);
                                message.replyTo.send(obtain);
                            }
                        } else {
                            Object obj3 = message.obj;
                            if (obj3 != null) {
                                ((XMPushService) obj).onStart((Intent) obj3, 1);
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                return;
            default:
                super.handleMessage(message);
                return;
        }
    }

    public MultiTaskHandler(ContextWrapper contextWrapper, int i10) {
        this.mode = i10;
        this.target = contextWrapper;
    }

    /**
     * This constructor always uses mode 4 and the service's main Looper.
     */
    public MultiTaskHandler(JobService jobService) {
        super(jobService.getMainLooper());
        this.mode = 4;
        this.target = jobService;
    }

    /**
     * Only this constructor takes an explicit Looper, so the caller chooses the handling thread.
     */
    public MultiTaskHandler(Object obj, Looper looper, int i10) {
        super(looper);
        this.mode = i10;
        this.target = obj;
    }
}
