/*
 * Lets the user report an error in a major event, by typing or by voice. onReadExtras takes the
 * event ID from the extras. onCreate registers a permission launcher, creates the speech
 * recognizer with a callback, and attaches click listeners to the back, voice and submit controls.
 * onStop cancels this screen's network requests and any speech in progress.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.ReportErrorClickListener;
import app.memoir.ui.ReportMajorEventCallback;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.telvorix.mymemoir.utils.BaiduASRManager;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.binding.ReportMajorEventBinding;

import app.api.DeviceUtils;

import app.input.DispatchListener;


import androidx.viewbinding.ViewBinding;

import app.net.ApiClient;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * 举报重大错误
 */
public class ReportMajorEventErrorActivity extends BaseActivity<ReportMajorEventBinding> {

    public Integer eventId;
    /**
     * The class's simple name serves as the request tag that onStop cancels by.
     */
    public final String simpleName = getClass().getSimpleName();

    public BaiduASRManager speechRecognizer;
    public String reportDescription;
    public boolean isSubmitting = false;
    public ActivityResultLauncher permissionLauncher;

    /**
     * Shared by the voice and submit buttons. The back button gets its own instance built with 0.
     */
    public final ReportErrorClickListener clickListener = new ReportErrorClickListener(this, 1);

    @Override
    public final void onReadExtras(Bundle intent) {
        // Null when the key is absent. A stored value of another Serializable type would fail this
        // cast with ClassCastException.
        eventId = (Integer) intent.getSerializable("extra_id");
    }

    @Override
    public final ReportMajorEventBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492927, null, false);
        // i tracks the ID being resolved, so the exception names the first missing view.
        int i = 2131296437;
        TextView view1 = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (view1 != null) {
            i = 2131296546;
            EditText text = (EditText) DeviceUtils.findChildViewById(2131296546, view);
            if (text != null) {
                i = 2131297075;
                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                if (toolbar != null) {
                    i = 2131297128;
                    View view2 = DeviceUtils.findChildViewById(2131297128, view);
                    if (view2 != null) {
                        return new ReportMajorEventBinding((RelativeLayout) view, view1, text, toolbar, view2);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);

        ActivityResultContracts.RequestPermission requestMultiplePermissions = new ActivityResultContracts.RequestPermission();
        // registerForActivityResult runs during onCreate, before the activity starts, as the
        // Activity Result API requires. The RequestPermission contract asks for one permission and
        // reports a Boolean grant to the listener.
        permissionLauncher = registerForActivityResult(requestMultiplePermissions, new DispatchListener(13, this));

        speechRecognizer = new BaiduASRManager(this, new ReportMajorEventCallback(this));
        ((ReportMajorEventBinding) binding).toolbar.setOnBackClickListener(new ReportErrorClickListener(this, 0));

        ((ReportMajorEventBinding) binding).voiceButton.setOnClickListener(clickListener);
        ((ReportMajorEventBinding) binding).submitButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Runs on every stop, not only on finish, so leaving the screen abandons in-flight
        // requests and speech. speechRecognizer is set in onCreate, which always precedes onStop.
        ApiClient.getInstance().cancelRequests(simpleName);
        speechRecognizer.cancelSpeech();
    }

}
