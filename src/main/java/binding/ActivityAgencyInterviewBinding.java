/*
 * Holds the views of the agency interview layout: the question texts, the two ring images and
 * record labels around the record button, the wave view, the finish and next actions, and the
 * toolbar. The constructor stores each view as given, and getRoot returns the root
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.GradientTextView;
import com.telvorix.mymemoir.view.SoundWaveView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the agency interview screen: the question, the record button with its rings and wave,
 * the record state and timer, next and finish.
 */
public final class ActivityAgencyInterviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView tvFinish;
    public final TextView tvNextQuestion;
    public final TextView tvQuestionTitle;
    /**
     * The outer and inner rings are separate ImageViews, so each can be shown, hidden or animated
     * on its own.
     */
    public final ImageView ivOuterRing;
    public final TextView tvRecordAction;
    public final TextView tvQuestion;
    public final TextView tvRecordLabel;
    /**
     * A GradientTextView rather than a plain TextView, so code that styles it works with that
     * custom type.
     */
    public final GradientTextView tvRecordState;
    public final TextView tvRecording;
    public final ImageView ivInnerRing;
    /**
     * The app's own ImmersiveToolbar type, not a platform toolbar.
     */
    public final ImmersiveToolbar toolbar;
    /**
     * The custom wave view drawn beside the record button.
     */
    public final SoundWaveView soundWaveView;

    public ActivityAgencyInterviewBinding(ConstraintLayout rootView, TextView tvFinish, TextView tvNextQuestion, TextView tvQuestionTitle, ImageView ivOuterRing, TextView tvRecordAction, TextView tvQuestion, TextView tvRecordLabel, GradientTextView tvRecordState, TextView tvRecording, ImageView ivInnerRing, ImmersiveToolbar toolbar, SoundWaveView soundWaveView) {
        this.rootView = rootView;
        this.tvFinish = tvFinish;
        this.tvNextQuestion = tvNextQuestion;
        this.tvQuestionTitle = tvQuestionTitle;
        this.ivOuterRing = ivOuterRing;
        this.tvRecordAction = tvRecordAction;
        this.tvQuestion = tvQuestion;
        this.tvRecordLabel = tvRecordLabel;
        this.tvRecordState = tvRecordState;
        this.tvRecording = tvRecording;
        this.ivInnerRing = ivInnerRing;
        this.toolbar = toolbar;
        this.soundWaveView = soundWaveView;
    }

    /**
     * Always returns the ConstraintLayout passed to the constructor.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
