/*
 * Screen with a text field, a voice-input button, a back button and a submit button, opened for an
 * order id and an optional clue id taken from the launch intent. The three buttons share one
 * ActionClickListener, a field is registered as the text-changed listener, and a BaiduASRManager
 * reports to an OutlineVoiceInputListener bound to this activity. updateSubmitButton enables
 * submit only while inputText is non-empty. onStop cancels speech, and onDestroy cancels calls
 * queued under this instance's tag and removes the text listener.
 */
package com.telvorix.mymemoir.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.a3;
import androidx.constraintlayout.widget.ConstraintLayout;

import databinding.ActivityOutlineFeedbackBinding;
import app.ui.click.ActionClickListener;
import app.net.ApiClient;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.OutlineVoiceInputListener;

import com.telvorix.mymemoir.utils.BaiduASRManager;

import androidx.viewbinding.ViewBinding;
import app.api.DeviceUtils;

public class OutlineFeedbackActivity extends BaseActivity<ActivityOutlineFeedbackBinding> {
    /**
     * The default toString gives the class name plus the identity hash, so each instance has its
     * own tag and cancelling in onDestroy affects only calls queued by this instance.
     */
    public final String tag = toString();
    public static final int ZERO_VALUE = 0;

    public String orderId;
    public String clueId;
    /**
     * Decides the submit state in updateSubmitButton: null or empty means disabled.
     */
    public String inputText;

    public BaiduASRManager speechManager;
    public boolean recording;

    @Override
    public final ActivityOutlineFeedbackBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492922, null, false);
        int id;
        // Stops at the first required view that is missing
        check:
        {
            id = 2131296376;
            ImageView backImage = (ImageView) DeviceUtils.findChildViewById(id, view);
            if (backImage == null) break check;
            id = 2131296442;
            TextView submitText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (submitText == null) break check;
            id = 2131296567;
            EditText contentEdit = (EditText) DeviceUtils.findChildViewById(id, view);
            if (contentEdit == null) break check;
            id = 2131296984;
            ImageView voiceImage = (ImageView) DeviceUtils.findChildViewById(id, view);
            if (voiceImage == null) break check;
            id = 2131297078;
            if ((ConstraintLayout) DeviceUtils.findChildViewById(id, view) == null) break check;
            return new ActivityOutlineFeedbackBinding((ConstraintLayout) view, backImage, submitText,
                    contentEdit, voiceImage);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.orderId = getIntent().getStringExtra("extra_order_id");
        this.clueId = getIntent().getStringExtra("extra_clue_id");
        setStatusBarLight(true);
        ActivityOutlineFeedbackBinding binding = (ActivityOutlineFeedbackBinding) this.binding;
        // TextUtils.isEmpty treats null as empty, so a missing or empty clue id picks the first
        // hint and any other clue id picks the second.
        binding.contentEdit.setHint(TextUtils.isEmpty(this.clueId)? 2131755333 : 2131755332);
        binding.backImage.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        binding.voiceImage.setOnClickListener(clickListener);
        binding.contentEdit.addTextChangedListener(textWatcher);

        // Created in onCreate, so it is set before onStop calls cancelSpeech on it.
        speechManager = new BaiduASRManager(this, new OutlineVoiceInputListener(this));
        // inputText has not been assigned yet at this point, so submit starts disabled at half
        // opacity.
        updateSubmitButton();
    }


    public final void updateSubmitButton() {
        boolean enabled = !TextUtils.isEmpty(inputText);
        ActivityOutlineFeedbackBinding binding = (ActivityOutlineFeedbackBinding) this.binding;

        binding.submitText.setEnabled(enabled);
        // A disabled button is drawn at 0.5 alpha and an enabled one at full 1.0.
        binding.submitText.setAlpha(enabled?1.0f : 0.5f);
    }

    public final ActionClickListener clickListener = new ActionClickListener(14, this);

    public final a3 textWatcher = new a3(5, this);


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels only this instance's calls because tag holds its identity hash; the next line
        // detaches the text listener from the edit field.
        ApiClient.getInstance().cancelRequests(tag);
        ((ActivityOutlineFeedbackBinding) binding).contentEdit.removeTextChangedListener(textWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Speech is cancelled each time the activity stops, so recognition does not keep running
        // while the screen is not visible.
        speechManager.cancelSpeech();
    }
}
