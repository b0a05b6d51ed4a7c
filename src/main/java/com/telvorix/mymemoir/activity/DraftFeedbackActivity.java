/*
 * Lets the user write feedback on one draft element, by typing or by voice, and submit it. start
 * packs the section id, element id, element text and any earlier feedback into extras. onCreate
 * copies them into fields, prefills the input and the element label, wires the back, submit and
 * voice buttons to one click listener, and creates the speech recognizer. updateSubmitButton ties
 * the submit button's state to currentText. Speech is cancelled on every stop, and the text
 * watcher is removed on destroy.
 */
package com.telvorix.mymemoir.activity;

import androidx.viewbinding.ViewBinding;
import app.ui.click.ActionClickListener;
import databinding.DraftFeedbackBinding;
import app.net.ApiClient;
import app.memoir.ui.AsrResultListener;
import app.memoir.ui.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.a3;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.BaiduASRManager;
import app.api.DeviceUtils;

public class DraftFeedbackActivity extends BaseActivity<DraftFeedbackBinding> {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    public String currentText;
    public String feedback;
    public BaiduASRManager asrManager;
    public boolean speechActive;
    public String sectionId;
    public String elementId;
    public String elementText;
    /**
     * Uses this instance's toString rather than the class name, so the tag belongs to this
     * activity object; onDestroy cancels requests by it.
     */
    public final String tag = toString();
    public final a3 textWatcher = new a3(2, this);
    public final ActionClickListener clickListener = new ActionClickListener(5, this);

    /**
     * All four values are strings and any of them may be null; onCreate reads them back under the
     * same keys.
     */
    public static void start(Context context, String sectionId, String elementId, String elementText, String feedback) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_section_id", sectionId);
        bundle.putString("extra_element_id", elementId);
        bundle.putString("extra_element_text", elementText);
        bundle.putString("extra_feedback", feedback);
        BaseActivity.startActivityWithFlags(context, DraftFeedbackActivity.class, bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        this.sectionId = getIntent().getStringExtra("extra_section_id");
        this.elementId = getIntent().getStringExtra("extra_element_id");
        this.elementText = getIntent().getStringExtra("extra_element_text");
        // Read last of the extras. It is written into the input only after the text watcher has
        // been attached, so the watcher also sees this prefilled text.
        this.feedback = getIntent().getStringExtra("extra_feedback");
        ((DraftFeedbackBinding) this.binding).contentInput.addTextChangedListener(this.textWatcher);
        ((DraftFeedbackBinding) this.binding).contentInput.setText(this.feedback);
        ((DraftFeedbackBinding) this.binding).elementText.setText(this.elementText);
        ((DraftFeedbackBinding) this.binding).backButton.setOnClickListener(this.clickListener);
        ((DraftFeedbackBinding) this.binding).submitButton.setOnClickListener(this.clickListener);
        ((DraftFeedbackBinding) this.binding).voiceButton.setOnClickListener(this.clickListener);
        // The recognizer gets a result listener bound to this activity. onStop calls into it, so
        // it must exist by the end of onCreate.
        this.asrManager = new BaiduASRManager(this, new AsrResultListener(this));
        // Sets the submit button's starting state from currentText before the user types anything.
        updateSubmitButton();
    }

    @Override
    public final DraftFeedbackBinding createBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_edit_feedback, (ViewGroup) null, false);
        int i = R.id.back_button;
        ImageView imageView = (ImageView) DeviceUtils.findChildViewById(R.id.back_button, inflate);
        if (imageView != null) {
            i = R.id.feedback_input;
            EditText editText = (EditText) DeviceUtils.findChildViewById(R.id.feedback_input, inflate);
            if (editText != null) {
                i = R.id.submit_button;
                TextView textView = (TextView) DeviceUtils.findChildViewById(R.id.submit_button, inflate);
                if (textView != null) {
                    i = R.id.element_text;
                    TextView textView2 = (TextView) DeviceUtils.findChildViewById(R.id.element_text, inflate);
                    if (textView2 != null) {
                        i = R.id.voice_button;
                        ImageView imageView2 = (ImageView) DeviceUtils.findChildViewById(R.id.voice_button, inflate);
                        if (imageView2 != null) {
                            i = R.id.widget_header;
                            ConstraintLayout constraintLayout = (ConstraintLayout) DeviceUtils.findChildViewById(R.id.widget_header, inflate);
                            if (constraintLayout != null) {
                                return new DraftFeedbackBinding((ConstraintLayout) inflate, imageView, editText, textView, textView2, imageView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Enables submit only for non-empty currentText. A null or "" value gives a disabled button at
     * half opacity; any other text gives an enabled, fully opaque one.
     */
    public final void updateSubmitButton() {
        boolean enable = true ^ TextUtils.isEmpty(this.currentText);
        ((DraftFeedbackBinding) this.binding).submitButton.setEnabled(enable);
        ((DraftFeedbackBinding) this.binding).submitButton.setAlpha(enable ? 1.0f : 0.5f);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels this instance's requests, then detaches the watcher added in onCreate from the
        // input.
        ApiClient.getInstance().cancelRequests(this.tag);
        ((DraftFeedbackBinding) this.binding).contentInput.removeTextChangedListener(this.textWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stops any recognition in progress whenever the activity stops, not only when it is
        // destroyed.
        this.asrManager.cancelSpeech();
    }
}
