/*
 * Shows the question groups of one interview order, lets the user pick questions, and opens the
 * interview screen once microphone permission is granted. onCreate reads orderId, which
 * onReadExtras fills from the extras, and wires up several pieces: the audio player listener, two
 * result launchers (interview screen and permission request), the list adapter with its reply
 * callback, and the button listeners. It then enqueues the question request under the shared tag.
 * onStop cancels tagged requests and onRestart sends the request again while adapter.groups is
 * null. onDestroy stops and releases the player and gives up audio focus.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.InterviewListCallback;
import app.memoir.ui.InterviewListClickListener;
import app.memoir.ui.InterviewListPlayerListener;
import app.memoir.ui.InterviewListCallback2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.QuestionGroupAdapter2;

import audio.AudioController;

import binding.ActivityInterviewListBinding;

import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;


import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.dialog.ConfirmDialog;
import app.dialog.MessageDialog;
import app.dialog.MessageDialog2;

import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;

import app.prefs.Logger;

import retrofit2.Call;
import androidx.activity.result.contract.ActivityResultContracts;
import app.api.DeviceUtils;
import app.api.CommonUtils3;

public class InterviewListActivity extends BaseActivity<ActivityInterviewListBinding> {
    public static final int DEFAULT_VALUE;
    public MessageDialog promptDialog;
    public ConfirmDialog confirmDialog;
    public ActivityResultLauncher permissionLauncher;
    public ConfirmDialog settingsDialog;
    public AudioController audioController;
    public ActivityResultLauncher interviewLauncher;
    /**
     * Filled by onReadExtras from "extra_order_id"; if that extra is absent it stays null and the
     * question request is sent with a null id.
     */
    public String orderId;
    public QuestionGroupAdapter2 adapter;
    /**
     * getSimpleName gives the same string for every instance of this class, so cancelRequests(tag)
     * matches requests from any instance carrying that tag, not only this one.
     */
    public final String tag = getClass().getSimpleName();
    public List questions = new ArrayList<>();
    /**
     * Handed as-is to InterviewActivity.start when recording permission is already granted.
     */
    public final ArrayList selectedQuestions = new ArrayList<>();
    public final ArrayList pendingQuestions = new ArrayList<>();
    public final CallbackHub replyCallback = new CallbackHub(this);
    public final InterviewListPlayerListener playerListener = new InterviewListPlayerListener(this);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarLight(false);
        // The player listener is attached right after the controller is built, so it is in place
        // before any playback starts.
        AudioController controller = audioController = new AudioController(this);
        controller.player.listener = playerListener;
        ActivityResultContracts.StartActivityForResult startContract = new ActivityResultContracts.StartActivityForResult();
        // Both launchers are registered during onCreate because AndroidX only allows
        // registerForActivityResult before the activity reaches STARTED; the second argument (0 or
        // 1) is passed to the same callback class to tell the two results apart.
        interviewLauncher = registerForActivityResult(startContract, new InterviewListCallback(this, 0));
        ActivityResultContracts.RequestPermission permissionContract = new ActivityResultContracts.RequestPermission();
        permissionLauncher = registerForActivityResult(permissionContract, new InterviewListCallback(this, 1));
        ((ActivityInterviewListBinding) binding).toolbar.setOnBackClickListener(new InterviewListClickListener(this, 0));
        ((ActivityInterviewListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityInterviewListBinding) binding).recyclerView
                .addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(30.0F))
                .colorResId(2131100482).build());
        QuestionGroupAdapter2 questionAdapter = new QuestionGroupAdapter2(this);
        adapter = questionAdapter;
        // The adapter receives the activity's CallbackHub so item replies flow back to this screen
        // through one shared object.
        questionAdapter.replyCallback = replyCallback;
        ((ActivityInterviewListBinding) binding).recyclerView.setAdapter(questionAdapter);
        ((ActivityInterviewListBinding) binding).primaryButton.setOnClickListener(new InterviewListClickListener(this, 1));
        ((ActivityInterviewListBinding) binding).secondaryButton.setOnClickListener(new InterviewListClickListener(this, 2));
        String orderId = this.orderId;
        InterviewListCallback2 callback = new InterviewListCallback2(this, 0);
        Call<ListInterviewQuestionsResponse> call = CommonUtils3.getApi().listInterviewQuestions(orderId);
        // The request carries tag so that onStop can cancel it; onRestart issues it again while
        // the list is still empty.
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Only a null groups value triggers the refetch; once the adapter holds any groups object,
        // restarting the screen does not reload.
        if (adapter.groups == null) {
            Call<ListInterviewQuestionsResponse> call = CommonUtils3.getApi().listInterviewQuestions(orderId);
            ApiClient.getInstance().enqueue(call, new InterviewListCallback2(this, 0), tag);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AudioController controller = audioController;
        if (controller != null) {
            // stop is only called while playing; release runs either way, and the field is set to
            // null afterwards so the released player is not reached through the controller again.
            if (controller.player.isPlaying()) {
                controller.player.stop();
            }
            controller.player.release();
            controller.player = null;
            // The controller itself is passed as the focus listener, matching the object that is
            // removed from the audio manager.
            controller.audioManager.abandonAudioFocus(controller);
        }
    }

    @Override
    public final void onReadExtras(Bundle bundle) {
        orderId = bundle.getString("extra_order_id");
    }

    @Override
    public final ActivityInterviewListBinding createBinding() {
        // Inflates with a null parent, then looks up each required child in order. id always holds
        // the last ID looked up, so the exception names the first view that was missing. For
        // example, if primaryButton is found but the LinearLayout is not, id is 2131296647 when
        // the loop of checks stops, and that resource name goes into the message. The LinearLayout
        // and its ID are checked for presence only and not stored in the binding.
        View view = getLayoutInflater().inflate(2131492915, null, false);
        int id = 2131296578;
        TextView primaryButton = (TextView) DeviceUtils.findChildViewById(2131296578, view);
        if (primaryButton != null) {
            id = 2131296647;
            if ((LinearLayout) DeviceUtils.findChildViewById(2131296647, view) != null) {
                id = 2131296847;
                TextView textView = (TextView) DeviceUtils.findChildViewById(2131296847, view);
                if (textView != null) {
                    id = 2131296872;
                    RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296872, view);
                    if (recyclerView != null) {
                        id = 2131296998;
                        TextView secondaryButton = (TextView) DeviceUtils.findChildViewById(2131296998, view);
                        if (secondaryButton != null) {
                            id = 2131297075;
                            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                            if (toolbar != null) {
                                return new ActivityInterviewListBinding((ConstraintLayout) view, primaryButton, textView,
                                        recyclerView, secondaryButton, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void requestAudioPermissionAndStart() {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
        // means recording is not yet allowed.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") != 0) {
            // The explanation dialog shows when permission was never requested before, or when the
            // system asks for a rationale. First request: the flag is false, so the dialog shows.
            // After one denial: the rationale is true, so it shows again. After a permanent
            // denial: the flag is true and the rationale is false, so there is no dialog. The
            // launch below still runs in every case.
            if (!Logger.getPreferences().getBoolean("is_request_audio_record", false)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.RECORD_AUDIO")) {
                String message = getString(2131755064);
                // Any open dialog is dismissed before a new MessageDialog2 is stored in
                // loadingDialog, so the older one is not left showing underneath.
                dismissDialog();
                (loadingDialog = new MessageDialog2(this, message)).show();
            }
            permissionLauncher.launch("android.permission.RECORD_AUDIO");
            // The flag is written after launching, so the first-time check above sees false only
            // on the very first request.
            Logger.getPreferences().edit().putBoolean("is_request_audio_record", true).apply();
        } else {
            // With permission already granted the interview starts at once, and its result comes
            // back through interviewLauncher.
            InterviewActivity.start(this, orderId, selectedQuestions, interviewLauncher);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Dropping tagged requests here is what lets onRestart decide whether to fetch again.
        ApiClient.getInstance().cancelRequests(tag);
    }
}
