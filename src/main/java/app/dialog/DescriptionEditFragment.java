/*
 * Fragment for editing a description in a single input field, prefilled from the "extra_desc"
 * argument. onCreate reads that text into description. setupViews puts it into the field with the
 * cursor at its end and brings up the keyboard shortly after. A tap on titleText is routed to
 * ActionClickListener with action 22.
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
import app.binding.FrameInputBinding;
import app.ui.click.ActionClickListener;

import com.telvorix.mymemoir.utils.CommonUtils;

import androidx.viewbinding.ViewBinding;

public class DescriptionEditFragment extends BaseBindingFragment<FrameInputBinding> {
    public static final int defaultValue = 0;

    public static final int DEFAULT_VALUE = 0;

    public String description;

    public app.input.DispatchListener callback;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492951, container, false);
        int id = 2131296437;
        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (titleText != null) {
            id = 2131296502;
            EditText inputField = (EditText) DeviceUtils.findChildViewById(2131296502, view);
            if (inputField != null) {
                return new FrameInputBinding((FrameLayout) view, titleText, inputField);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        binding.inputField.setText(description);

        // Skipped for empty text, where the cursor already sits at position 0.
        if (!TextUtils.isEmpty(description)) {
            binding.inputField.setSelection(description.length());
        }
        // Focus and the keyboard are requested 200 ms later through the view's message queue
        // rather than during setup.
        binding.inputField.postDelayed(() -> {
            binding.inputField.requestFocus();

            CommonUtils.showKeybroad(binding.inputField);
        }, 200);

        binding.titleText.setOnClickListener(new ActionClickListener(22, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Bundle.getString returns the default when the key is absent or mapped to null, so
        // description is never null after this line.
        description = getArguments().getString("extra_desc", "");
    }
}
