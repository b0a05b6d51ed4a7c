/*
 * Stores the report screen's root, toolbar, description field, voice button and submit button in
 * final fields set once in the constructor; getRoot returns the RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the major event error report: the description, voice input and submit.
 */
public final class ReportMajorEventBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView submitButton;
    public final EditText contentEdit;
    public final ImmersiveToolbar toolbar;
    /**
     * voiceButton is typed as plain View, so only View methods such as click listeners and
     * visibility are reachable without a cast.
     */
    public final View voiceButton;

    public ReportMajorEventBinding(RelativeLayout rootView, TextView submitButton, EditText contentEdit, ImmersiveToolbar toolbar, View voiceButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.toolbar = toolbar;
        this.voiceButton = voiceButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
