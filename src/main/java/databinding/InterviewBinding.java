/*
 * Holds the interview screen's fourteen views. Each constructor argument is stored in its
 * same-named final field, and getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.GradientTextView;
import com.telvorix.mymemoir.view.SoundWaveView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the user interview screen: the question, the record, pause and resume buttons with the
 * sound wave, the timer and next.
 */
public final class InterviewBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * tvNext, tvAction, tvPause, tvResume and tvRecordState are GradientTextViews, the app's own
     * text view type, not plain TextViews.
     */
    public final GradientTextView tvNext;
    public final GradientTextView tvAction;
    public final TextView tvQuestionIndex;
    public final ImageView ivOuterCircle;
    public final GradientTextView tvPause;
    public final GradientTextView tvResume;
    public final TextView tvQuestion;
    public final TextView tvHint;
    public final GradientTextView tvRecordState;
    public final TextView tvRecording;
    public final ImageView ivInnerCircle;
    public final ImmersiveToolbar toolbar;
    public final SoundWaveView soundWaveView;

    /**
     * Many arguments share a type: five GradientTextViews, four TextViews and two ImageViews. A
     * call that reorders them still compiles but binds the wrong views, so keep every call in step
     * with this order.
     */
    public InterviewBinding(ConstraintLayout rootView, GradientTextView tvNext, GradientTextView tvAction, TextView tvQuestionIndex, ImageView ivOuterCircle, GradientTextView tvPause, GradientTextView tvResume, TextView tvQuestion, TextView tvHint, GradientTextView tvRecordState, TextView tvRecording, ImageView ivInnerCircle, ImmersiveToolbar toolbar, SoundWaveView soundWaveView) {
        this.rootView = rootView;
        this.tvNext = tvNext;
        this.tvAction = tvAction;
        this.tvQuestionIndex = tvQuestionIndex;
        this.ivOuterCircle = ivOuterCircle;
        this.tvPause = tvPause;
        this.tvResume = tvResume;
        this.tvQuestion = tvQuestion;
        this.tvHint = tvHint;
        this.tvRecordState = tvRecordState;
        this.tvRecording = tvRecording;
        this.ivInnerCircle = ivInnerCircle;
        this.toolbar = toolbar;
        this.soundWaveView = soundWaveView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
