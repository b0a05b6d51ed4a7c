/*
 * Runs a spoken, recorded interview over a list of question groups passed as JSON in the extras.
 * nextQuestion moves groupIndex and questionIndex forward, shows the question, appends a new
 * InterviewRecordBean and starts recording. startRecording and stopRecording toggle isRecording,
 * keep the timing fields, and drive the timer handler and the ring animators through
 * updateRecordingUi. stopRecording renames the current audio file to a path that carries the
 * accumulated duration and stores that path on the record. finish and onStop both place the
 * serialized records under "data_mobile" as the OK result. onDestroy releases the recorder, both
 * handlers and the speech synthesizer.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.AgencyInterviewClickListener;
import app.memoir.ui.AudioRecordingTask;
import app.memoir.ui.AgencyTimerHandler;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.retrofit.bean.QuestionGroupVO;
import com.telvorix.mymemoir.retrofit.bean.QuestionVO;
import com.telvorix.mymemoir.utils.AudioRecordUtil;
import com.telvorix.mymemoir.utils.BaiduSpeechSynthesizer;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.FileUtil;
import com.telvorix.mymemoir.view.GradientTextView;
import com.telvorix.mymemoir.view.SoundWaveView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import binding.ActivityAgencyInterviewBinding;

import app.api.DeviceUtils;

import app.net.ApiClient;

import java.util.ArrayList;
import java.util.List;


import androidx.core.content.ContextCompat;
import app.util.BundleHelper;

public class AgencyInterviewActivity extends BaseActivity<ActivityAgencyInterviewBinding> {
    public static final int INVALID_VALUE = 0;

    public final String logTag = this.getClass().getSimpleName();

    /**
     * Created in onCreate from bufferSize. onDestroy stops it, releases it and sets it to null.
     */
    public AudioRecord audioRecord;
    public BaiduSpeechSynthesizer speechSynthesizer;

    /**
     * Incremented once per nextQuestion call, so the title shows 1 for the first question.
     */
    public int questionCounter = 0;
    public int bufferSize;
    /**
     * Stays null unless the question-group extra is non-empty. nextQuestion dereferences it, so it
     * must be set before the first question.
     */
    public List questionGroups;
    public String orderId;

    public int groupId;
    public Integer questionId;

    /**
     * Both at -1 means no question has been shown yet. nextQuestion treats that pair as its
     * starting case.
     */
    public int groupIndex = -1;
    public int questionIndex = -1;

    /**
     * Both are reset to 0 at every new question. A pauseStartTime of 0 means the current question
     * has not been paused yet.
     */
    public long elapsedBeforePause = 0L;
    public boolean isLastQuestion = false;
    public long pauseStartTime = 0;
    public long questionStartTime;

    /**
     * Guards startRecording and stopRecording, so a repeated call in the same state returns
     * without effect.
     */
    public boolean isRecording = false;
    /**
     * segmentStartTime marks the start of the current recording run. recordStartTime is set once
     * per question and feeds both the file path and the record's createTime.
     */
    public long segmentStartTime = 0L;
    public long recordStartTime;

    /**
     * timerHandler exists only while recording: it is created or cleared on start and dropped on
     * stop. mainHandler is bound to the main looper in onCreate and handed to the speech
     * synthesizer.
     */
    public AgencyTimerHandler timerHandler;
    public AgencyTimerHandler mainHandler;

    public String currentFilePath; // 当前生成的文件
    public InterviewRecordBean currentRecord;
    /**
     * The total of all finished recording runs for the current question, in milliseconds.
     */
    public long recordedDuration = 0;

    public ObjectAnimator outerRingAnimator;
    public ObjectAnimator innerRingAnimator;

    /**
     * Set to 1 just before the opening prompt is spoken.
     */
    public int speechState = 0;

    /**
     * Packs the order ID and the JSON of the group list under the same keys that onReadExtras
     * reads back.
     */
    public static void start2(Context context, String orderId, List questionGroupList, ActivityResultLauncher launcher) {
        Bundle bundle = BundleHelper.create("extra_order_id", orderId);
        bundle.putString("extra_question_group", new Gson().toJson(questionGroupList));
        startActivityForResult(context, AgencyInterviewActivity.class, bundle, launcher);
    }

    public final AgencyInterviewClickListener clickListener = new AgencyInterviewClickListener(this, 0);

    /**
     * Holds one entry per question shown, in order. It is serialized into the activity result.
     */
    public final ArrayList records = new ArrayList();

    @Override
    public final ActivityAgencyInterviewBinding createBinding() {
        // Same pattern as the other screens: inflate without a parent, then look up each required
        // child.
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // missingId always holds the ID being looked up, so the exception after the nested ifs
        // names the first view not found.
        int missingId = 2131296405;
        TextView tvFinish = (TextView) DeviceUtils.findChildViewById(2131296405, view);
        if (tvFinish != null) {
            missingId = 2131296552;
            TextView tvNextQuestion = (TextView) DeviceUtils.findChildViewById(2131296552, view);
            if (tvNextQuestion != null) {
                missingId = 2131296652;
                TextView tvQuestionTitle = (TextView) DeviceUtils.findChildViewById(2131296652, view);
                if (tvQuestionTitle != null) {
                    missingId = 2131296666;
                    ImageView ivOuterRing = (ImageView) DeviceUtils.findChildViewById(2131296666, view);
                    if (ivOuterRing != null) {
                        missingId = 2131296717;
                        // This view and the two other unnamed checks below are only tested for
                        // presence. They are not kept in the binding.
                        if ((ImageView) DeviceUtils.findChildViewById(2131296717, view) != null) {
                            missingId = 2131296825;
                            TextView tvRecordAction = (TextView) DeviceUtils.findChildViewById(2131296825, view);
                            if (tvRecordAction != null) {
                                missingId = 2131296871;
                                TextView tvQuestion = (TextView) DeviceUtils.findChildViewById(2131296871, view);
                                if (tvQuestion != null) {
                                    missingId = 2131296887;
                                    TextView tvRecordLabel = (TextView) DeviceUtils.findChildViewById(2131296887, view);
                                    if (tvRecordLabel != null) {
                                        missingId = 2131296888;
                                        if ((RelativeLayout) DeviceUtils.findChildViewById(2131296888, view) != null) {
                                            missingId = 2131296889;
                                            GradientTextView tvRecordState = (GradientTextView) DeviceUtils.findChildViewById(2131296889, view);
                                            if (tvRecordState != null) {
                                                missingId = 2131296890;
                                                if (DeviceUtils.findChildViewById(2131296890, view) != null) {
                                                    missingId = 2131296891;
                                                    TextView tvRecording = (TextView) DeviceUtils.findChildViewById(2131296891, view);
                                                    if (tvRecording != null) {
                                                        missingId = 2131296911;
                                                        ImageView ivInnerRing = (ImageView) DeviceUtils.findChildViewById(2131296911, view);
                                                        if (ivInnerRing != null) {
                                                            missingId = 2131297075;
                                                            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075,
                                                                    view);
                                                            if (toolbar != null) {
                                                                missingId = 2131297130;
                                                                SoundWaveView soundWaveView = (SoundWaveView) DeviceUtils.findChildViewById(2131297130,
                                                                        view);
                                                                if (soundWaveView != null) {
                                                                    return new ActivityAgencyInterviewBinding((ConstraintLayout) view, tvFinish,
                                                                            tvNextQuestion, tvQuestionTitle, ivOuterRing, tvRecordAction, tvQuestion,
                                                                            tvRecordLabel, tvRecordState, tvRecording, ivInnerRing, toolbar,
                                                                            soundWaveView);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarLight(false);
        getWindow().addFlags(128);

        // Created before the synthesizer because the synthesizer receives it in its constructor.
        mainHandler = new AgencyTimerHandler(this, getMainLooper());
        speechSynthesizer = new BaiduSpeechSynthesizer(this, mainHandler);
        binding.toolbar.setOnBackClickListener(new AgencyInterviewClickListener(this, 1));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.tvQuestionTitle.getLayoutParams();
        // The title's top margin is 40 dp, converted by CommonUtils.dip2px, plus the status bar
        // height.
        layoutParams.topMargin = CommonUtils.dip2px(40.0F) + CommonUtils.getStatusBarHeight(this);
        (outerRingAnimator = ObjectAnimator.ofFloat(binding.ivOuterRing, "rotation", 0.0f, 359.0f))
                .setDuration(4000L);
        // Each ring turns from 0 to 359 degrees every 4000 ms, at constant speed, and repeats
        // indefinitely.
        outerRingAnimator.setRepeatCount(-1);
        outerRingAnimator.setInterpolator(new LinearInterpolator());
        (innerRingAnimator = ObjectAnimator.ofFloat(binding.ivInnerRing, "rotation", 0.0f, 359.0f))
                .setDuration(4000L);
        innerRingAnimator.setRepeatCount(-1);
        innerRingAnimator.setInterpolator(new LinearInterpolator());
        binding.tvRecordAction.setOnClickListener(clickListener);
        binding.tvFinish.setOnClickListener(clickListener);
        binding.tvNextQuestion.setOnClickListener(clickListener);

        // The buffer size must be computed first because the recorder is built with it.
        bufferSize = AudioRecordUtil.getAudioRecordBufferSize();
        audioRecord = AudioRecordUtil.initAudioRecord(bufferSize);

        // Any speech still playing is stopped before the single opening prompt is queued.
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
        }

        speechState = 1;
        ArrayList<String> ids = new ArrayList<>();
        ids.add("正在录音，请确保周边环境无噪音。");
        speechSynthesizer.batchSpeck(ids);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (audioRecord != null) {
            // isRecording is cleared before the recorder is stopped, released and set to null.
            isRecording = false;
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        if (timerHandler != null) {
            // A null token removes every pending message and callback from the handler.
            timerHandler.removeCallbacksAndMessages((Object) null);
            timerHandler = null;
        }

        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages((Object) null);
            mainHandler = null;
        }

        if (speechSynthesizer != null) {
            speechSynthesizer.release();
            speechSynthesizer = null;
        }
    }

    /**
     * 读取extras
     */
    @Override
    public final void onReadExtras(Bundle args) {
        orderId = args.getString("extra_order_id");
        String s = args.getString("extra_question_group");
        // A missing or empty string leaves questionGroups null.
        if (!TextUtils.isEmpty(s)) {
            questionGroups = new Gson().fromJson(s, new QuestionGroupListType().getType());
        }
    }


    public final void startRecording() {

        if (this.isRecording) {
            return;
        }

        binding.tvRecording.setVisibility(View.VISIBLE);

        // An existing handler is reused after its queue is cleared, so only one timer sequence is
        // pending. The empty message 0 then starts it.
        if (this.timerHandler == null) {
            this.timerHandler = new AgencyTimerHandler(this);
        } else {
            this.timerHandler.removeCallbacksAndMessages((Object) null);
        }

        this.timerHandler.sendEmptyMessage(0);
        this.isRecording = true;
        this.segmentStartTime = System.currentTimeMillis();
        // Example: paused at 10,000 ms and resumed at 13,000 ms with 2,000 ms already stored gives
        // 5,000 ms. If pauseStartTime is still 0 the total resets to 0.
        long pausedTotal = 0L;
        if (this.pauseStartTime != 0L) {
            pausedTotal = System.currentTimeMillis() - this.pauseStartTime + this.elapsedBeforePause;
        }
        this.elapsedBeforePause = pausedTotal;

        // Every start launches a fresh AudioRecordingTask on its own thread.
        new Thread(new AudioRecordingTask(this, 0)).start();
        this.updateRecordingUi();

    }

    public final void stopRecording() {

        if (!this.isRecording) {
            return;
        }

        binding.tvRecording.setVisibility(View.INVISIBLE);
        if (this.audioRecord != null) {
            this.audioRecord.stop();
        }

        binding.soundWaveView.reset();
        this.isRecording = false;
        // Marks when the pause began, which the next startRecording uses to add to
        // elapsedBeforePause.
        this.pauseStartTime = System.currentTimeMillis();
        // Example: a run that started at 20,000 ms and stopped at 26,500 ms adds 6,500 ms.
        this.recordedDuration += System.currentTimeMillis() - this.segmentStartTime;
        if (this.currentRecord != null) {
            this.currentRecord.setDuration(this.recordedDuration);
        }

        this.updateRecordingUi();
        // The handler is cleared and dropped here, and the next startRecording builds a new one.
        this.timerHandler.removeCallbacksAndMessages((Object) null);
        this.timerHandler = null;

        // The path is regenerated with the new cumulative duration, and the existing file is
        // renamed to it. currentFilePath then follows the file, so the next stop renames from the
        // right place.
        String pcmPath = AudioRecordUtil.generateOrderVoiceFilePath(this.orderId, this.groupId, this.questionId, this.recordedDuration, this.recordStartTime);
        FileUtil.renameFile(this.currentFilePath, pcmPath);
        this.currentRecord.setPcmFilePath(pcmPath);
        this.currentFilePath = pcmPath;

    }

    public final void nextQuestion() {
        // Each new question resets its timestamps and pause accounting before the indexes advance.
        this.questionStartTime = System.currentTimeMillis();
        this.elapsedBeforePause = 0L;
        this.pauseStartTime = 0L;
        ++this.questionCounter;
        // The first call moves both indexes from -1 to 0 and takes the first group's ID.
        if (this.questionIndex == -1 && this.groupIndex == -1) {
            ++this.questionIndex;
            ++this.groupIndex;
            this.groupId = ((QuestionGroupVO) this.questionGroups.get(this.groupIndex)).getGroupId();
        } else if (this.questionIndex < ((QuestionGroupVO) this.questionGroups.get(this.groupIndex)).getQuestions().size() - 1) {
            ++this.questionIndex;
        } else {
            ++this.groupIndex;
            this.questionIndex = 0;
            this.groupId = ((QuestionGroupVO) this.questionGroups.get(this.groupIndex)).getGroupId();
        }

        QuestionVO currentQuestion = (QuestionVO) ((QuestionGroupVO) this.questionGroups.get(this.groupIndex)).getQuestions().get(this.questionIndex);
        this.questionId = currentQuestion.getQuestionId();
        // Example: with 2 groups and 4 questions in the second, groupIndex 1 and questionIndex 3
        // give true.
        this.isLastQuestion = this.groupIndex + 1 == this.questionGroups.size() && this.questionIndex + 1 == ((QuestionGroupVO) this.questionGroups.get(this.groupIndex)).getQuestions().size();
        TextView finishView = binding.tvFinish;
        // The finish label gets one color on the last question and another on all earlier ones.
        int colorRes = this.isLastQuestion ? R.color.color_FFFFBF7D : R.color.color_FF636164;
        finishView.setTextColor(ContextCompat.getColor(this, colorRes));
        binding.tvQuestionTitle.setText(this.getString(R.string.string_question_title, Integer.valueOf(this.questionCounter)));
        binding.tvQuestion.setText(currentQuestion.getQuestion());
        this.recordStartTime = System.currentTimeMillis();
        // The duration is reset to 0 and the initial path is built with it. stopRecording later
        // replaces the path with one carrying the real duration.
        this.recordedDuration = 0L;
        this.currentFilePath = AudioRecordUtil.generateOrderVoiceFilePath(this.orderId, this.groupId, this.questionId, this.recordedDuration, this.recordStartTime);
        this.currentRecord = null;
        InterviewRecordBean newRecord = (new InterviewRecordBean.Builder()).orderId(this.orderId).groupId(this.groupId).questionId(this.questionId).pcmFilePath(this.currentFilePath).duration(this.recordedDuration).createTime(this.recordStartTime).build();
        this.currentRecord = newRecord;
        // The record is appended before recording starts, so it is in the list even if the
        // question is never stopped.
        this.records.add(this.currentRecord);
        // If a previous run is still recording, startRecording returns without restarting.
        this.startRecording();
    }

    public final void updateRecordingUi() {
        if (this.isRecording) {
            binding.tvRecordState.setText(R.string.agency_text_pause);
            // A paused animator is resumed so the ring keeps its angle. Otherwise it is started
            // from its first value.
            if (this.outerRingAnimator.isPaused()) {
                this.outerRingAnimator.resume();
            } else {
                this.outerRingAnimator.start();
            }

            if (this.innerRingAnimator.isPaused()) {
                this.innerRingAnimator.resume();
            } else {
                this.innerRingAnimator.start();
            }

            binding.tvRecordAction.setText(R.string.agency_you_can);
        } else {
            binding.tvRecordState.setText(R.string.agency_text_start);
            // Animators are paused only if running, so a ring that never started is left as is.
            if (this.outerRingAnimator.isRunning()) {
                this.outerRingAnimator.pause();
            }

            if (this.innerRingAnimator.isRunning()) {
                this.innerRingAnimator.pause();
            }

            binding.tvRecordAction.setText(R.string.agency_text_tip_end);
            binding.soundWaveView.reset();
        }

    }

    @Override
    public final void finish() {
        // Stopping first finalizes the last record's duration and file path before the records are
        // serialized.
        if (this.isRecording) {
            this.stopRecording();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The records are returned as JSON under "data_mobile" with RESULT_OK.
        bundle.putString("data_mobile", new Gson().toJson(records));
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public final void onBackPressed() {
        // Routing back presses through finish ensures the result is always set.
        finish();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The same result is also set whenever the activity stops, so the caller gets the current
        // records even if the activity stops without finish.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("data_mobile", new Gson().toJson(records));
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        // Cancels requests tagged with this activity's simple class name.
        ApiClient.getInstance().cancelRequests(logTag);
    }

}
