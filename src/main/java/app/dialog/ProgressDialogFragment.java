/*
 * Non-cancelable progress dialog whose bar and message only move forward. setupViews seeds
 * progress from the optional "extra_progress" argument and draws that value when it is positive.
 * Later calls to updateProgress with a larger value reveal the bar, animate it to the new value
 * and show the value in the uploading message.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.api.DeviceUtils;
import app.base.BaseBindingFragment;
import app.binding.ProgressBinding;

import com.telvorix.mymemoir.R;

import androidx.viewbinding.ViewBinding;

public class ProgressDialogFragment extends BaseBindingFragment<ProgressBinding> {

    /**
     * Highest value shown so far; updateProgress ignores anything not above it.
     */
    public int progress;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492971, container, false);
        int id = 2131296861;
        ProgressBar progressBar = (ProgressBar) DeviceUtils.findChildViewById(2131296861, view);
        if (progressBar != null) {
            id = 2131296867;
            TextView messageText = (TextView) DeviceUtils.findChildViewById(2131296867, view);
            if (messageText != null) {
                return new ProgressBinding((FrameLayout) view, progressBar, messageText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void setupViews() {
        // A missing arguments bundle or missing key both give -1.
        int value = getArguments() == null ? -1 : getArguments().getInt("extra_progress", -1);
        // start below the initial value so that updateProgress shows it
        progress = Math.min(value, 0);
        // For 40, progress becomes 0 and updateProgress(40) draws 40; for -1, progress stays -1
        // and nothing is drawn, so a later update to 0 still gets through.
        if (value > 0) {
            updateProgress(value);
        }
    }

    public final void updateProgress(int value) {
        // Equal or lower values are dropped, so repeated or late updates never move the bar back.
        if (value <= progress) {
            return;
        }
        progress = value;
        if (binding.progressBar.getVisibility() != View.VISIBLE) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        binding.progressBar.setProgress(progress, true);
        binding.messageText.setText(getString(R.string.format_dialog_uploading, value));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both the fragment and, if it already exists, its dialog are made non-cancelable, so back
        // presses and outside taps do not close it.
        setCancelable(false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
    }
}
