/*
 * Keeps the chronicle edit screen's time and content fields in step with their inputs. Each value
 * is trimmed and held to a length cap. Type 0 tracks eventTime with a cap of 20 characters, and
 * any other type tracks content with a cap of 1024.
 */
package app.memoir.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvorix.mymemoir.activity.EditChronicleActivity;

import app.binding.EditChronicleBinding;

public final class EditChronicleTextWatcher implements TextWatcher {

    public final int type;
    public final EditChronicleActivity activity;

    public EditChronicleTextWatcher(EditChronicleActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (type) {
            case 0: {
                activity.eventTime = s.toString().trim();
                // An over-long value is cut back with setText, which fires this watcher again with
                // the shorter text. That second pass stores the value and updates the counter, so
                // 25 characters become 20 and the label shows 20. The counter shows the trimmed
                // length, so surrounding spaces are not counted.
                if (activity.eventTime.length() > 20) {
                    ((EditChronicleBinding) activity.binding).dateInput.setText(activity.eventTime.substring(0, 20));
                    ((EditChronicleBinding) activity.binding).dateInput.setSelection(20);
                } else {
                    ((EditChronicleBinding) activity.binding).dateCountLabel.setText(activity.eventTime.length() + "");
                }
                break;
            }
            default: {
                activity.content = s.toString().trim();
                // Content uses the same truncate-then-recount pattern as the time field, with a
                // 1024 cap.
                if (activity.content.length() > 1024) {
                    ((EditChronicleBinding) activity.binding).contentInput.setText(activity.content.substring(0, 1024));
                    ((EditChronicleBinding) activity.binding).contentInput.setSelection(1024);
                } else {
                    ((EditChronicleBinding) activity.binding).contentCountLabel.setText(activity.content.length() + "");
                }
                break;
            }
        }
    }
}
