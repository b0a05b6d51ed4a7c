// Left out of the build: the parts of src/main/java/app/memoir/ui/MultiTaskHandler.java that cannot compile here
// (see README, "What stays out of the build"). Each block is as it stood in the
// first commit, starting at the line given.

// ---- first commit line 24
import com.xiaomi.mipush.sdk.d_2;
import com.xiaomi.mipush.sdk.v_2;
import com.xiaomi.push.j_2;
import com.xiaomi.push.r2_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.h1_2;

// ---- first commit line 52
    public final void dispatchMessage(Message message) {
        // In mode 2 only messages with what 19 are handled and any other is dropped; every other
        // mode falls to the default Handler dispatch.
        switch (this.mode) {
            case 2:
                if (message.what == 19) {
                    // For what 19, obj is the key of a pending token sync and arg1 is the ordinal
                    // of the v_2 action to retry.
                    String str = (String) message.obj;
                    int i11 = message.arg1;
                    // Holding the TokenSyncStore class lock makes the check, the retry and the
                    // count update one step against any other code locking the same class.
                    synchronized (TokenSyncStore.class) {
                        if (TokenSyncStore.getInstance(((PushSyncer) this.target).context).contains(str)) {
                            // Up to 10 tries per key: with a count of 9 the sync is sent again and
                            // the count becomes 10, and the next message for that key removes it
                            // instead.
                            if (TokenSyncStore.getInstance(((PushSyncer) this.target).context).getRetryCount(str) < 10) {
                                String string = "";
                                // The reason stays empty only when the message has no Bundle; a
                                // Bundle without the key yields null.
                                if (message.getData() != null) {
                                    string = message.getData().getString("third_sync_reason");
                                }
                                // Each action is retried only while its status is still syncing;
                                // disable and enable are resent with true and no parameters, while
                                // token uploads get built token parameters and false.
                                if (v_2.DISABLE_PUSH.ordinal() != i11 || !"syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.DISABLE_PUSH))) {
                                    if (v_2.ENABLE_PUSH.ordinal() != i11 || !"syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.ENABLE_PUSH))) {
                                        HashMap map;
                                        if (v_2.UPLOAD_HUAWEI_TOKEN.ordinal() == i11 && "syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.UPLOAD_HUAWEI_TOKEN))) {
                                            map = PushUtils.buildTokenParams(((PushSyncer) this.target).context, d_2.ASSEMBLE_PUSH_HUAWEI);
                                            map.put("third_sync_reason", string);
                                            ((PushSyncer) this.target).sync(str, v_2.UPLOAD_HUAWEI_TOKEN, false, map);
                                        } else if (v_2.UPLOAD_FCM_TOKEN.ordinal() == i11 && "syncing".equals(TokenSyncStore.getInstance(((PushSyncer) this.target).context).getStatus(v_2.UPLOAD_FCM_TOKEN))) {
                                            // The FCM upload, unlike the other three token
                                            // uploads, sends its parameters without a
                                            // third_sync_reason entry.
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
                                // The count rises after every message that reaches here, even when
                                // no action matched, so unmatched messages still use up the 10
                                // tries.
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

    /**
     * handleMessage also switches on mode; cases 3 and 5 pass the message to the base class as
     * well.
     */
    @Override

// ---- first commit line 172
            case 3:
                j_2 j_2Var = (j_2) message.obj;
                int i12 = message.what;
                /**
                 * For what 0 the j_2 object is only null-checked through getClass(); what 1 calls
                 * its b().
                 */
                if (i12 == 0) {
                    j_2Var.getClass();
                } else if (i12 == 1) {
                    j_2Var.b();
                }
                super.handleMessage(message);
                return;
            case 4:
                /**
                 * In mode 4, what 1 carries the finished JobParameters; jobFinished with false
                 * asks the system not to reschedule, and job id 1 additionally calls
                 * r2_2.c(false).
                 */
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
            case 5:
                /**
                 * The base handler runs first; the what 17 and 18 handling sits in a catch-all, so
                 * any failure, including a missing replyTo, is silently dropped.
                 */
                super.handleMessage(message);
                if (message != null) {
                    try {
                        int i13 = message.what;
                        if (i13 != 17) {
                            if (i13 == 18) {
                                // The reply reuses what 18 and carries the value from h1_2 under
                                // xmsf_region in its Bundle, sent back through the requester's
                                // replyTo.
                                Message obtain = Message.obtain((Handler) null, 0);
                                obtain.what = 18;
                                Bundle bundle = new Bundle();
                                bundle.putString("xmsf_region", h1_2.a(((XMPushService) obj).getApplicationContext()).b());
                                obtain.setData(bundle);
                                message.replyTo.send(obtain);
                            }
                        } else {
                            Object obj3 = message.obj;
                            // what 17 restarts the service with obj as the Intent and start id 1,
                            // only when obj is set.
                            if (obj3 != null) {
                                ((XMPushService) obj).onStart((Intent) obj3, 1);
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                return;
