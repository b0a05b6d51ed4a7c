/*
 * Routes a click to one of eleven branches, chosen by the type code given at construction, and
 * casts the stored target and payload to the adapter or dialog and the data class that branch
 * expects. Most branches reach through a callback object on the adapter to the activity or
 * fragment that owns it. From there they start audio playback, fill a playback queue, or open
 * another screen with extras. Type 9 and the default branch share one flow: a dialog cancels or
 * refunds an order using the text chosen in a ContentListAdapter. The listener keeps no state of
 * its own, and every change lands on the objects it was given.
 */
package app.adapter;

import app.clip.ClipHolder;
import app.util.BundleHelper;
import app.dialog.InterviewPage;
import app.dialog.OrderDetailPage;
import app.dialog.OrderItemsDialog;
import app.input.DispatchListener;
import app.memoir.ui.AgencyRecordingTask;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.MajorEventsResultCallback;
import app.memoir.ui.OrderActionHelper;

import android.content.Context;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.telvorix.mymemoir.activity.AddGenealogyMemberActivity;
import com.telvorix.mymemoir.activity.AddHostInfoActivity;
import com.telvorix.mymemoir.activity.AgencyInterviewListActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.EditChronicleActivity;
import com.telvorix.mymemoir.activity.GenealogyActivity;
import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.activity.MajorEventsReviewActivity;
import com.telvorix.mymemoir.activity.PackageDetailActivity;
import com.telvorix.mymemoir.retrofit.bean.BaseAgencyOrderVo;
import com.telvorix.mymemoir.retrofit.bean.ChronicleVo;
import com.telvorix.mymemoir.retrofit.bean.ExperienceGroupVo;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;
import com.telvorix.mymemoir.retrofit.bean.VoiceInfo;
import com.telvorix.mymemoir.utils.AudioRecordUtil;
import com.telvorix.mymemoir.utils.MediaDataManager;
import com.telvorix.mymemoir.utils.ToastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * @描述 动作点击监听器
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 through 9 have their own case. Any other value, negative ones included, falls to
     * the default branch, which expects an OrderDetailPage target.
     */
    public final int type;// 类型标识
    /**
     * Cast in onClick to the class the chosen branch expects. A target that does not match the
     * type code throws ClassCastException when the view is clicked, not when the listener is
     * built.
     */
    public final Object target;// 所属适配器
    /**
     * Cast the same way as the target. For type 9 and the default branch it is the
     * ContentListAdapter that holds the chosen text, not a data bean.
     */
    public final Object payload;// 数据对象

    /**
     * 构造函数
     *
     * @param target  所属适配器
     * @param type    类型标识
     * @param payload 数据对象
     */
    public ActionClickListener(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                QuestionGroupAdapter host = (QuestionGroupAdapter) target;
                QuestionVO viewData = (QuestionVO) payload;
                ClipHolder listener = host.onQuestionListener;
                if (listener != null) {
                    //处理要播放的文件
                    String filePath = viewData.getAgencyVoiceInfo().getFilePath();
                    // From here the local name target shadows the field, so inside this block it
                    // means the interview activity and not the adapter.
                    AgencyInterviewListActivity target = (AgencyInterviewListActivity) listener.target;
                    // A track that is both initialized and playing is stopped, released and
                    // replaced with a fresh one of the same buffer size. The clip started below
                    // then replaces whatever was playing, and the playing flag is lowered before
                    // the stop.
                    if (target.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && target.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                        target.playing = false;
                        target.audioTrack.stop();
                        target.audioTrack.release();
                        target.audioTrack = AudioRecordUtil.initAudioTrack(target.audioBufferSize);
                    }
                    target.playing = true;
                    // Rebuilds the track before play() is called when it is not in
                    // STATE_INITIALIZED, for example when an earlier build did not initialize.
                    if (target.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                        target.audioTrack = AudioRecordUtil.initAudioTrack(target.audioBufferSize);
                    }
                    target.audioTrack.play();
                    File file = new File(filePath);
                    try {
                        // The stream is stored on the activity, which is also the object handed to
                        // AgencyRecordingTask. The task runs on its own thread, so the click
                        // handler returns at once.
                        target.audioInputStream = new FileInputStream(file);
                        Thread recordingThread = new Thread(new AgencyRecordingTask(target, 0));
                        recordingThread.start();
                    } catch (FileNotFoundException e) {
                        //文件没找到
                        target.playing = false;
                        // A missing file clears the playing flag and stops the track that was just
                        // started. No thread is created, because the Thread is only built after
                        // the stream opens.
                        target.audioTrack.stop();
                    }
                }
                break;
            }
            case 1: {
                OrderAdapter host = (OrderAdapter) target;
                BaseAgencyOrderVo order = (BaseAgencyOrderVo) payload;
                Context context = host.context;
                int flags = AgencyOrderDetailActivity.DEFAULT_FLAG;
                // Opens the order detail screen with only the order id in its extras, under the
                // key extra_order_id.
                BaseActivity.startActivityWithFlags(
                        context
                        , AgencyOrderDetailActivity.class
                        , BundleHelper.create(
                                "extra_order_id"
                                , order.getOrderId()
                        )
                );
                break;
            }
            case 2: {
                ExperienceAdapter host = (ExperienceAdapter) target;
                ExperienceGroupVo data = (ExperienceGroupVo) payload;
                // Groups and section elements both go to this raw Consumer, so the code that sets
                // onItemClick must check which of the two it received. A null callback makes the
                // click do nothing.
                Consumer callback = host.onItemClick;
                if (callback != null) {
                    callback.accept(data);
                }
                break;
            }
            case 3: {
                ExperienceAdapter host = (ExperienceAdapter) target;
                SectionElementVo data = (SectionElementVo) payload;
                // The same callback as type 2, but the value passed is a SectionElementVo.
                Consumer callback = host.onItemClick;
                if (callback != null) {
                    callback.accept(data);
                }
                break;
            }
            case 4: {
                MultiTypeAdapter host = (MultiTypeAdapter) target;
                MemoirsGenealogyMember item = (MemoirsGenealogyMember) payload;
                CallbackHub listener = (CallbackHub) host.extra;
                if (listener != null) {
                    // There are three destinations. When isExist is false the host info page opens
                    // with no existing data. When the tapped member has relationship type 0, it
                    // opens with the activity's stored member and relation. Any other member opens
                    // the member editor, including one whose relationship type is null, because
                    // Objects.equals with 0 is false for null. Both host info paths report back
                    // through pickLauncher and the editor through editLauncher.
                    GenealogyActivity target = (GenealogyActivity) listener.target;
                    if (!target.isExist) {
                        // 进入主体信息页面，不带已有信息
                        AddHostInfoActivity.start(
                                target
                                , target.orderId
                                , null
                                , null
                                , target.pickLauncher
                        );
                    } else if (Objects.equals(0, item.getRelationshipType())) {
                        // 关系类型为0时，带上已有主体信息
                        AddHostInfoActivity.start(
                                target
                                , target.orderId, target.member
                                , target.relation
                                , target.pickLauncher
                        );
                    } else {
                        // 其他成员进入成员编辑页面
                        AddGenealogyMemberActivity.start(
                                target
                                , target.orderId
                                , item
                                , target.isLoading
                                , target.isEmpty
                                , target.isRefreshing
                                , target.editLauncher
                        );
                    }
                }
                break;
            }
            case 5: {
                QuestionGroupAdapter2 host = (QuestionGroupAdapter2) target;
                QuestionVO viewData = (QuestionVO) payload;
                CallbackHub listener = host.replyCallback;
                if (listener != null) {
                    // A question with no voice info is ignored entirely, and the existing queue is
                    // left as it was.
                    if (viewData != null && viewData.getVoiceInfo() != null) {
                        // 加入问题语音到待播放队列
                        InterviewListActivity target = (InterviewListActivity) listener.target;
                        // The queue is replaced, not appended to. Earlier pending clips are
                        // dropped so that only the tapped question's clips remain.
                        if (!target.pendingQuestions.isEmpty()) {
                            target.pendingQuestions.clear();
                        }
                        target.pendingQuestions.addAll(viewData.getVoiceInfo());
                        // 开始播放语音
                        if (!target.pendingQuestions.isEmpty()) {
                            // The first clip is taken off the front and played at once, and the
                            // rest stay in pendingQuestions. For a question with three clips, one
                            // plays now and two remain queued. An empty voice list plays nothing.
                            target.audioController.player.play(((VoiceInfo) target.pendingQuestions.remove(0)).getFilePath());
                        }
                    }
                }
                break;
            }
            case 6: {
                MultiTypeAdapter host = (MultiTypeAdapter) target;
                InterviewRecordBean item = (InterviewRecordBean) payload;
                DispatchListener listener = (DispatchListener) host.extra;
                if (listener != null) {
                    // 播放当前点击的访谈的音频
                    InterviewPage target = (InterviewPage) listener.target;
                    // The same stop, release and rebuild as type 0, sized with the page's
                    // bufferSize.
                    if (target.audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && target.audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
                        target.playing = false;
                        target.audioTrack.stop();
                        target.audioTrack.release();
                        target.audioTrack = AudioRecordUtil.initAudioTrack(target.bufferSize);
                    }
                    // A freshly built track is not playing, so after the reset this check mostly
                    // filters out items whose PCM list is null or empty. Those play nothing.
                    if (target.audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING && item.getPcmFileList() != null && !item.getPcmFileList().isEmpty()) {
                        // 处理要播放的文件
                        String path;
                        // Several PCM files are joined into one temporary file named with the
                        // current time in milliseconds, so each merge gets its own name. The path
                        // is added to tempFiles before merging, so it is tracked even when the
                        // merge fails.
                        if (item.getPcmFileList().size() > 1) {
                            //合并文件
                            String playFile = "guide_memoir_ar_tmp_merged_" + System.currentTimeMillis();
                            path = MediaDataManager.getInstance().getFilePath(2, playFile);
                            target.tempFiles.add(path);
                            // 是否合并成功
                            boolean merged = AudioRecordUtil.mergePcmFilesToPcm(item.getPcmFileList(), path, false);
                            // A failed merge returns without playing and without touching the
                            // track further.
                            if (!merged) {
                                return;
                            }
                        } else {
                            // A single file is played from its own path, with no merge.
                            path = (String) item.getPcmFileList().get(0);
                        }
                        target.playAudio(path);
                    }
                }
                break;
            }
            case 7: {
                PackageAdapter host = (PackageAdapter) target;
                MemoirsPackageVo data = (MemoirsPackageVo) payload;
                int flags = PackageDetailActivity.INITIAL_VALUE;
                Bundle extra = new Bundle();
                // The whole package bean is passed under extra_package through putSerializable, so
                // MemoirsPackageVo must stay Serializable.
                extra.putSerializable("extra_package", data);
                BaseActivity.startActivityWithFlags(host.context, PackageDetailActivity.class, extra, new int[]{});
                break;
            }
            case 8: {
                ChronicleAdapter host = (ChronicleAdapter) target;
                ChronicleVo data = (ChronicleVo) payload;
                MajorEventsResultCallback listener = host.listener;
                if (listener != null) {
                    MajorEventsReviewActivity target = listener.activity;
                    String orderId = target.orderId;
                    ActivityResultLauncher launcher = target.launcher;
                    Bundle extra = new Bundle();
                    extra.putString("extra_order_id", orderId);
                    extra.putSerializable("extra_data", data);
                    // Started for a result through the review activity's launcher, so the result
                    // goes to whatever callback registered that launcher, not to this adapter.
                    // Nothing happens when the adapter has no listener.
                    BaseActivity.startActivityForResult(target, EditChronicleActivity.class, extra, launcher);
                }
                break;
            }
            case 9: {
                OrderItemsDialog host = (OrderItemsDialog) target;
                ContentListAdapter adapter = (ContentListAdapter) payload;
                int flags = OrderItemsDialog.DEFAULT_ID;
                // A null or empty selection only shows a toast and keeps the dialog open. With a
                // selection, the order helper gets the chosen text and the dialog is dismissed. If
                // the dialog has no order helper, a selected reason does nothing and the dialog
                // stays open.
                if (TextUtils.isEmpty(adapter.getSelectedText())) {
                    ToastManager.showToast(host.context, 2131755366);
                } else {
                    OrderActionHelper order = host.order;
                    if (order != null) {
                        order.cancelOrRefund(adapter.getSelectedText());
                        host.dismiss();
                    }
                }
                break;
            }
            default: {
                // The same flow as type 9, applied to an OrderDetailPage.
                OrderDetailPage host = (OrderDetailPage) target;
                ContentListAdapter adapter = (ContentListAdapter) payload;
                int flags = OrderDetailPage.INITIAL_POSITION;
                if (TextUtils.isEmpty(adapter.getSelectedText())) {
                    ToastManager.showToast(host.context, 2131755366);
                } else {
                    OrderActionHelper order = host.order;
                    if (order != null) {
                        order.cancelOrRefund(adapter.getSelectedText());
                        host.dismiss();
                    }
                }
                break;
            }
        }
    }
}
