/*
 * A single-field text entry dialog fragment. readArguments loads an initial value from the
 * argument Bundle. setupViews pre-fills the field with that value and attaches a click handler,
 * bound to this dialog, to the view held in the titleText slot.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.DeviceUtils;
import app.base.BaseBindingFragment;
import app.binding.FrameTextEditBinding;
import androidx.viewbinding.ViewBinding;
import app.ui.click.ActionClickListener;

public class InputDialog extends BaseBindingFragment<FrameTextEditBinding> {


    public String title;
    public SelectionListener callback;


    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131492963, viewGroup, false);
        // id follows the nested lookups, so a missing view is reported by the resource name of the
        // first one absent.
        int id = 2131296437;
        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (titleText != null) {
            id = 2131296641;
            EditText inputField = (EditText) DeviceUtils.findChildViewById(2131296641, view);
            if (inputField != null) {
                return new FrameTextEditBinding((FrameLayout) view, titleText, inputField);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // An empty value leaves the field blank; otherwise the cursor is placed after the last
        // character, so "abc" puts it at index 3.
        if (!TextUtils.isEmpty(title)) {
            binding.inputField.setText(title);
            binding.inputField.setSelection(title.length());
        }
        binding.titleText.setOnClickListener(new ActionClickListener(25, this));
    }

    @Override
    public final void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Falls back to "" when the key is missing or null, so title is non-null after this runs.
        this.title = arguments.getString("extra_title", "");
    }


}
