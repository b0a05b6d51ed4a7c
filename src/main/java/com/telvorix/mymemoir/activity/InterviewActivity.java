/*
 * Runs a voice interview over a list of question groups. The groups travel as JSON through start()
 * and are decoded in onReadExtras. advanceToNextQuestion walks them group by group, appends an
 * InterviewRecordBean per question, starts recording and speaks the prompt in chunks of at most 60
 * characters. startRecording and stopRecording toggle a shared AudioRecord, the recording thread
 * and a timer handler, and keep the per-question recorded and paused times, while updateControls
 * mirrors that state in the buttons and rotating circles. uploadRecording merges the question's
 * PCM segments into a WAV file and uploads it as multipart, finish shows a notice dialog while a
 * record exists, and onStop and onDestroy cancel requests and release audio, handlers and files.
 */
package com.telvorix.mymemoir.activity;

import app.api.AudioUploadApi;
import api.AudioUploadClient;
import app.api.DeviceUtils;
import app.ui.click.ActionClickListener;
import databinding.InterviewBinding;
import app.dialog.ChoiceDialogFragment;
import app.dialog.InterviewPage;
import app.dialog.ProgressDialogFragment;
import app.input.DispatchListener;
import listener.ActivityHolder;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.CommitAnswerCallback;
import app.memoir.ui.InterviewRecordingTask;
import app.memoir.ui.InterviewTimerHandler;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.utils.AudioRecordUtil;
import com.telvorix.mymemoir.utils.BaiduSpeechSynthesizer;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.FileUtil;
import com.telvorix.mymemoir.utils.MediaDataManager;
import com.telvorix.mymemoir.view.GradientTextView;
import com.telvorix.mymemoir.view.SoundWaveView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

/**
 * 访谈流程页
 */
public class InterviewActivity extends BaseActivity<InterviewBinding> {
    public static final int INITIAL_VALUE = 0;

    public final String logTag = getClass().getSimpleName();
    public static final int DEFAULT_INDEX = 0;
    public String orderId;
    /**
     * Null when the extras had no question JSON; advanceToNextQuestion reads it without a check.
     */
    public List<QuestionGroupVO> questionGroups;

    /**
     * displaySeq counts questions shown across all groups and is 1 after the first advance. A
     * value of -1 in both indexes means no question has been shown yet.
     */
    public int displaySeq = 0, groupIndex = -1, questionIndex = -1;
    /**
     * accumulatedMillis is the paused time within the current question, and pauseTime is the
     * moment of the last stop; both are reset to 0 for each new question.
     */
    public long accumulatedMillis = 0, pauseTime = 0;
    public int groupId, questionSeq;

    public boolean isLastQuestion = false, isRecording = false;
    public AudioRecord audioRecord;
    /**
     * This single list is cleared for each new question and handed to that question's record, so
     * currentRecord's segment list is this same object.
     */
    public final ArrayList<String> pcmFileList = new ArrayList<>();
    // 记录录制开始的时间
    public long recordStartTime, recordResumeTime = 0, totalDuration = 0;

    /**
     * One record is appended per question, in the order the questions are shown.
     */
    public final ArrayList<InterviewRecordBean> records = new ArrayList<>();
    public String outputPath, fullPromptText;
    public Integer questionId;
    public String tmpFilePath;
    public InterviewRecordBean currentRecord;

    public ObjectAnimator mainRotationAnimator, logoRotationAnimator;
    public boolean isPendingStop = false;
    /**
     * timerHandler is fed messages only while recording. speechHandler is bound to the main looper
     * and passed to the speech synthesizer.
     */
    public InterviewTimerHandler timerHandler, speechHandler;
    public BaiduSpeechSynthesizer speechSynthesizer;
    public InterviewPage playbackHolder;
    /**
     * The same size is used both to create the AudioRecord and in the PCM-to-WAV conversion.
     */
    public int bufferSize;
    public String audioUrl;
    public int speechChunkCount = 0;
    /**
     * When true, finish reports RESULT_OK to the caller.
     */
    public boolean resultOk = false;
    public ChoiceDialogFragment noticeDialog;

    /**
     * 删除文件，忽略异常
     */
    public static void deleteFileQuietly(String path) {
        try {
            FileUtil.deleteFile(new File(path));
        } catch (Exception e) {
            // 忽略删除失败
        }
    }

    /**
     * The questions travel as a JSON string in the extras, which onReadExtras decodes with Gson
     * under the same key.
     */
    public static void start(Context c, String orderNo, List<QuestionGroupVO> questions, androidx.activity.result.ActivityResultLauncher l) {
        Bundle extras = new Bundle();
        extras.putString("extra_order_id", orderNo);
        String json = new Gson().toJson(questions);
        extras.putString("extra_question_group", json);
        startActivityForResult(c, InterviewActivity.class, extras, l);
    }

    @Override
    public final void onReadExtras(Bundle extras) {
        orderId = extras.getString("extra_order_id");
        String questionJson = extras.getString("extra_question_group");
        if (!TextUtils.isEmpty(questionJson)) {
            // A type token is needed so Gson builds a list of QuestionGroupVO rather than untyped
            // maps.
            Type type = new QuestionGroupListTypeAlt().getType();
            questionGroups = new Gson().fromJson(questionJson, type);
        }
    }

    @Override
    public final InterviewBinding createBinding() {
        // id is set before each lookup, so a missing view is named in the exception. Three of the
        // views are only checked for presence and are not kept in the binding.
        View view = getLayoutInflater().inflate(2131492914, null, false);
        int id = 2131296405;
        GradientTextView tvNext = (GradientTextView) DeviceUtils.findChildViewById(2131296405, view);
        if (tvNext != null) {
            id = 2131296552;
            GradientTextView tvAction = (GradientTextView) DeviceUtils.findChildViewById(2131296552, view);
            if (tvAction != null) {
                id = 2131296652;
                TextView tvQuestionIndex = (TextView) DeviceUtils.findChildViewById(2131296652, view);
                if (tvQuestionIndex != null) {
                    id = 2131296666;
                    ImageView ivOuterCircle = (ImageView) DeviceUtils.findChildViewById(2131296666, view);
                    if (ivOuterCircle != null) {
                        id = 2131296717;
                        if ((ImageView) DeviceUtils.findChildViewById(2131296717, view) != null) {
                            id = 2131296825;
                            GradientTextView tvPause = (GradientTextView) DeviceUtils.findChildViewById(2131296825, view);
                            if (tvPause != null) {
                                id = 2131296851;
                                GradientTextView tvResume = (GradientTextView) DeviceUtils.findChildViewById(2131296851, view);
                                if (tvResume != null) {
                                    id = 2131296871;
                                    TextView tvQuestion = (TextView) DeviceUtils.findChildViewById(2131296871, view);
                                    if (tvQuestion != null) {
                                        id = 2131296887;
                                        TextView tvHint = (TextView) DeviceUtils.findChildViewById(2131296887, view);
                                        if (tvHint != null) {
                                            id = 2131296888;
                                            if ((RelativeLayout) DeviceUtils.findChildViewById(2131296888, view) != null) {
                                                id = 2131296889;
                                                GradientTextView tvRecordState = (GradientTextView) DeviceUtils.findChildViewById(2131296889, view);
                                                if (tvRecordState != null) {
                                                    id = 2131296890;
                                                    if (DeviceUtils.findChildViewById(2131296890, view) != null) {
                                                        id = 2131296891;
                                                        TextView tvRecording = (TextView) DeviceUtils.findChildViewById(2131296891, view);
                                                        if (tvRecording != null) {
                                                            id = 2131296911;
                                                            ImageView ivInnerCircle = (ImageView) DeviceUtils.findChildViewById(2131296911, view);
                                                            if (ivInnerCircle != null) {
                                                                id = 2131297075;
                                                                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075,
                                                                        view);
                                                                if (toolbar != null) {
                                                                    id = 2131297130;
                                                                    SoundWaveView soundWaveView = (SoundWaveView) DeviceUtils.findChildViewById(2131297130,
                                                                            view);
                                                                    if (soundWaveView != null) {
                                                                        return new InterviewBinding((ConstraintLayout) view, tvNext,
                                                                                tvAction, tvQuestionIndex, ivOuterCircle, tvPause, tvResume,
                                                                                tvQuestion, tvHint, tvRecordState, tvRecording, ivInnerCircle,
                                                                                toolbar, soundWaveView);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        // Keeps the screen on for the whole interview so the device does not sleep while
        // recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The speech handler is created before the synthesizer that receives it.
        speechHandler = new InterviewTimerHandler(this, getMainLooper());
        speechSynthesizer = new BaiduSpeechSynthesizer(this, speechHandler);
        binding.toolbar.setOnBackClickListener(new ActivityHolder(5, this));
        //按状态栏高度设置顶部间距
        ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) binding.tvQuestionIndex.getLayoutParams();
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        layoutParams1.topMargin = statusBarHeight + CommonUtils.dip2px(40);

        // Both circles turn from 0 to 359 degrees every 4000 ms, forever and at constant speed;
        // updateControls starts, pauses and resumes them.
        mainRotationAnimator = ObjectAnimator.ofFloat(binding.ivOuterCircle, "rotation", 0f, 359f);
        mainRotationAnimator.setDuration(4000);
        mainRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mainRotationAnimator.setInterpolator(new LinearInterpolator());
        logoRotationAnimator = ObjectAnimator.ofFloat(binding.ivInnerCircle, "rotation", 0f, 359f);
        logoRotationAnimator.setDuration(4000);
        logoRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        logoRotationAnimator.setInterpolator(new LinearInterpolator());
        binding.tvPause.setOnClickListener(controlClickListener);
        binding.tvResume.setOnClickListener(controlClickListener);
        binding.tvNext.setOnClickListener(controlClickListener);
        binding.tvAction.setOnClickListener(controlClickListener);

        // One AudioRecord is made here and reused across questions. stopRecording only stops it,
        // and only onDestroy releases it.
        bufferSize = AudioRecordUtil.getAudioRecordBufferSize();
        audioRecord = AudioRecordUtil.initAudioRecord(bufferSize);
        // speechReady is set before the first speakText call.
        speechReady = true;
        // 正在录音，请确保周边环境无噪音。
        speakText("正在录音，请确保周边环境无噪音。");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The recorder is stopped and released, and the field is nulled so no later call touches
        // the released object.
        if (audioRecord != null) {
            isRecording = false;
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (playbackHolder != null) {
            // The playback track is stopped and released, and its field is nulled so the same
            // track is not released twice.
            AudioTrack audioTrack = playbackHolder.audioTrack;
            if (audioTrack != null) {
                audioTrack.stop();
                playbackHolder.audioTrack.release();
                playbackHolder.audioTrack = null;
            }
        }
        try {
            // Deletes the whole directory returned by getAudioFileDirPath and ignores any failure.
            File audioDir = new File(MediaDataManager.getInstance().getAudioFileDirPath());
            FileUtil.deleteFile(audioDir);
        } catch (Exception e) {
            // 忽略删除失败
        }
        // Removing all messages stops pending timer and speech ticks from running after destroy.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        if (speechHandler != null) {
            speechHandler.removeCallbacksAndMessages(null);
            speechHandler = null;
        }
        if (speechSynthesizer != null) {
            speechSynthesizer.release();
            speechSynthesizer = null;
        }
    }

    /**
     * Moves to the next question. With groups of 2 and 1 questions, the indexes go from (-1,-1) to
     * (0,0), then (0,1), then (1,0), where isLastQuestion becomes true. Callers must not advance
     * past the last question, since the group index would run beyond the list.
     */
    public static void advanceToNextQuestion(InterviewActivity activity) {
        // 采集开始时间
        activity.recordStartTime = System.currentTimeMillis();
        // Paused-time tracking restarts at 0. Because pauseTime is 0, the startRecording call
        // below also treats this as a fresh start.
        activity.accumulatedMillis = 0;
        activity.pauseTime = 0;
        activity.displaySeq++;
        //第一次获取题目
        if (activity.questionIndex == -1 && activity.groupIndex == -1) {
            activity.questionIndex++;
            activity.groupIndex++;
            // groupId changes only when the group index moves.
            activity.groupId = activity.questionGroups.get(activity.groupIndex).getGroupId();
        } else {
            //本组最后一题就获取下一组
            if (activity.questionIndex >= activity.questionGroups.get(activity.groupIndex).getQuestions().size() - 1) {
                activity.groupIndex++;
                activity.questionIndex = 0;
                activity.groupId = activity.questionGroups.get(activity.groupIndex).getGroupId();
            } else {
                //不是末尾就自增1
                activity.questionIndex++;
            }
        }
        //获取子实体
        activity.questionSeq = activity.questionGroups.get(activity.groupIndex).getQuestions().get(activity.questionIndex).getSeq();
        QuestionVO subQuestionVO = activity.questionGroups.get(activity.groupIndex).getQuestions().get(activity.questionIndex);
        activity.questionId = subQuestionVO.getQuestionId();
        // True only when both the group and the question are the last ones; updateControls uses it
        // to pick the next button's text.
        activity.isLastQuestion = (activity.groupIndex + 1 == activity.questionGroups.size()
                && activity.questionIndex + 1 == activity.questionGroups.get(activity.groupIndex).getQuestions().size());
        activity.binding.tvQuestionIndex.setText(activity.getString(2131755189, activity.displaySeq));
        activity.binding.tvQuestion.setText(subQuestionVO.getQuestion());

        // The spoken prompt is the numbered label followed by the question text, so it can exceed
        // 60 characters and be split by speakText.
        activity.fullPromptText = activity.getString(2131755189, activity.displaySeq) + subQuestionVO.getQuestion();
        // 重置本题录音时长
        activity.totalDuration = 0;
        //存储每个问题对应的片段语音文件
        ArrayList<String> tmppcmFileList = activity.pcmFileList;
        // Clearing keeps the same list object, which becomes the new record's segment list.
        tmppcmFileList.clear();
        activity.currentRecord = null;
        activity.currentRecord = new InterviewRecordBean.Builder()
                .groupId(activity.groupId)
                .seq(activity.questionSeq)
                .question(activity.questionGroups.get(activity.groupIndex).getQuestions().get(activity.questionIndex).getQuestion())
                .pcmFileList(tmppcmFileList)
                .createTime(System.currentTimeMillis())
                .displaySeq(activity.displaySeq)
                .build();
        // Once a record is added, currentRecord is non-null, so finish shows the notice dialog
        // from now on.
        activity.records.add(activity.currentRecord);
        //从问题开始进行录制
        activity.startRecording();
        activity.speakText(activity.fullPromptText);
    }

    public final void stopRecording() {
        // Stopping twice does nothing, so a segment's time is never added twice.
        if (!isRecording) {
            return;
        }
        binding.tvRecording.setVisibility(View.INVISIBLE);
        // 停止录音
        if (audioRecord != null) {
            audioRecord.stop();
        }
        binding.soundWaveView.reset();
        isRecording = false;
        // 记录暂停开始的时间
        pauseTime = System.currentTimeMillis();
        // Adds the length of the segment that just ended; resuming at 10,000 ms and stopping at
        // 25,000 ms adds 15,000 ms.
        totalDuration += System.currentTimeMillis() - recordResumeTime;
        if (currentRecord != null) {
            currentRecord.setDuration(totalDuration);
        }
        updateControls();
        // timerHandler is non-null here because isRecording becomes true only in startRecording,
        // after the handler exists.
        timerHandler.removeCallbacksAndMessages(null);
    }

    //开始录音
    public final void startRecording() {
        // Starting while already recording is ignored, so no second recording thread is launched
        // during an active segment.
        if (isRecording) {
            return;
        }
        binding.tvRecording.setVisibility(View.VISIBLE);
        if (timerHandler == null) {
            timerHandler = new InterviewTimerHandler(this);
        } else {
            // Dropping old messages before sending a fresh one keeps a single timer chain.
            timerHandler.removeCallbacksAndMessages(null);
        }
        timerHandler.sendEmptyMessage(0);
        isRecording = true;
        isPendingStop = false;
        // Marks the start of this segment; stopRecording subtracts it.
        recordResumeTime = System.currentTimeMillis();
        // Adds the pause that just ended: stopping at 30,000 ms and resuming at 34,000 ms adds
        // 4,000 ms. When pauseTime is 0 the question is fresh, so the total stays 0.
        accumulatedMillis = (pauseTime == 0 ? 0 : accumulatedMillis + (System.currentTimeMillis() - pauseTime));
        // isRecording is already true when the thread starts, because Thread.start makes earlier
        // writes visible to the new thread.
        Thread recordThread = new Thread(new InterviewRecordingTask(this, 0));
        recordThread.start();
        updateControls();
    }

    public boolean speechReady = false;

    // 文本按每段60个字符拆分后朗读
    public final void speakText(String text) {
        if (speechSynthesizer != null) {
            // Any speech in progress is stopped so a new prompt does not overlap the previous one.
            speechSynthesizer.stop();
        }
        // speechChunkCount always equals the number of chunks built below. For example, 130
        // characters give (130+59)/60 = 3 chunks covering 0-60, 60-120 and 120-130.
        speechChunkCount = 1;
        int txtLength = text.length();
        // Text of 60 characters or fewer, including an empty string, is spoken as a single chunk.
        if (txtLength > 60) {
            speechChunkCount = (txtLength + 59) / 60;
        }
        final ArrayList<String> textSequences = new ArrayList<>();
        if (txtLength > 60) {
            for (int i = 0; i < speechChunkCount; i++) {
                int endIndex = Math.min((i + 1) * 60, text.length());
                textSequences.add(text.substring(i * 60, endIndex));
            }
        } else {
            textSequences.add(text);
        }
        speechSynthesizer.batchSpeck(textSequences);
    }

    //更新按钮动画效果
    public final void updateControls() {
        if (isRecording) {
            binding.tvRecordState.setText(2131755388);
            // A paused animator resumes from its current angle. Otherwise start() is called, which
            // begins from 0 degrees.
            if (mainRotationAnimator.isPaused()) {
                mainRotationAnimator.resume();
            } else {
                mainRotationAnimator.start();
            }
            if (logoRotationAnimator.isPaused()) {
                logoRotationAnimator.resume();
            } else {
                logoRotationAnimator.start();
            }
            binding.tvPause.setVisibility(View.VISIBLE);
            binding.tvResume.setVisibility(View.GONE);
            //最后一题显示不同的按钮文字
            binding.tvNext.setText(isLastQuestion ? 2131755441 : 2131755315);
        } else {
            binding.tvRecordState.setText(2131755345);
            // Only running animators are paused, so an animator that never started is left alone.
            if (mainRotationAnimator.isRunning()) {
                mainRotationAnimator.pause();
            }
            if (logoRotationAnimator.isRunning()) {
                logoRotationAnimator.pause();
            }
            binding.tvPause.setVisibility(View.GONE);
            binding.tvResume.setVisibility(View.VISIBLE);
            binding.tvNext.setText(2131755101);
            binding.soundWaveView.reset();
        }
    }

    //合并录音并上传
    public final void uploadRecording() {
        // Nothing is uploaded when no PCM segments were recorded for the current question;
        // currentRecord must be non-null here.
        if (currentRecord.getPcmFileList().isEmpty()) {
            return;
        }
        String finalFilePath = AudioRecordUtil.generateVoiceFilePath();
        // The timestamp in the name keeps each temporary WAV file distinct.
        tmpFilePath = MediaDataManager.getInstance().getFilePath(3, "guide_memoir_ar_tmp_" + System.currentTimeMillis());
        // The WAV conversion runs only if merging succeeded. If either step fails, the merged file
        // is deleted and nothing is uploaded.
        if (AudioRecordUtil.mergePcmFilesToPcm(currentRecord.getPcmFileList(), finalFilePath, false)
                && AudioRecordUtil.pcmToWav(finalFilePath, tmpFilePath, bufferSize, false)) {
            if (uploadDialog == null) {
                uploadDialog = new ProgressDialogFragment();
            }
            // The dialog is reused and shown only when it is not already added, since showing an
            // added fragment again throws.
            if (!uploadDialog.isAdded()) {
                uploadDialog.show(getSupportFragmentManager(), "UploadProgressDialog");
            }
            File uploadFile = new File(tmpFilePath);
            CommitAnswerCallback uploadCallback = new CommitAnswerCallback(this, finalFilePath);
            Map<String, RequestBody> uploadParams = getUploadParams(uploadFile);
            // The upload service is created lazily with double-checked locking, so concurrent
            // first calls create it only once.
            if (AudioUploadClient.service == null) {
                synchronized (AudioUploadClient.class) {
                    if (AudioUploadClient.service == null) {
                        AudioUploadClient.service = ApiClient.getInstance().plainRetrofit.create(AudioUploadApi.class);
                    }
                }
            }
            Call<StringUrlResponse> uploadCall = AudioUploadClient.service.uploadAudio(uploadParams);
            // Tagged with logTag so onStop can cancel it. The result goes to CommitAnswerCallback,
            // which also gets the merged file path.
            ApiClient.getInstance().enqueue(uploadCall, uploadCallback, logTag);
        } else {
            deleteFileQuietly(finalFilePath);
        }
    }

    public ProgressDialogFragment uploadDialog;

    public boolean isUploading = false;

    private Map<String, RequestBody> getUploadParams(File file) {
        // When the map is sent as a Retrofit part map, the key is placed inside name="..." of the
        // part header. This key therefore yields the field name file, with the file's own name as
        // filename.
        final String uploadKey = "file\"; filename=\"" + file.getName();
        final RequestBody body = RequestBody.create(MediaType.get("multipart/form-data"), file);
        final Map<String, RequestBody> params = new HashMap<>();
        params.put(uploadKey, body);
        return params;
    }

    public final DispatchListener noticeDialogListener = new DispatchListener(10, this);

    @Override
    public final void finish() {
        // 当前有录制记录时弹窗提示
        if (currentRecord != null) {
            if (noticeDialog == null) {
                noticeDialog = ChoiceDialogFragment.newInstance(2);
                // The listener is set once, when the dialog is created; later attempts show the
                // same instance.
                noticeDialog.listener = noticeDialogListener;
            }
            noticeDialog.show(getSupportFragmentManager(), "UpdateNoticeDialog");
        } else {
            // RESULT_OK is set only when resultOk is true; otherwise the caller gets the default
            // result.
            if (resultOk) {
                setResult(Activity.RESULT_OK);
            }
            super.finish();
        }
    }

    public final ActionClickListener controlClickListener = new ActionClickListener(10, this);

    @Override
    public final void onBackPressed() {
        // Back press takes the same path as finish, so it also shows the notice dialog while a
        // record exists.
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Requests are cancelled on stop, not only on destroy, so upload callbacks do not arrive
        // after the screen stops.
        ApiClient.getInstance().cancelRequests(logTag);
    }

}
