/*
 * A one-button message dialog fragment whose title and message come from the argument Bundle under
 * "extra_title" and "extra_content". readArguments copies them into fields and setupViews shows
 * them. If setupViews runs before the arguments are read, the fields stay null and both views show
 * empty text.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.DeviceUtils;
import app.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import app.binding.MessageDialogBinding;
import app.ui.click.ActionClickListener;

public class MessageDialog extends BaseBindingFragment<MessageDialogBinding> {
    public static final int defaultValue;

    public String title;
    public String content;

    static {
        defaultValue = 0;
    }


    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131492961, viewGroup, false);
        // Tracking id through the nested checks makes the exception name the first of the three
        // views that is missing.
        int id = 2131296437;
        TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (confirmButton != null) {
            id = 2131296455;
            TextView contentText = (TextView) DeviceUtils.findChildViewById(2131296455, view);
            if (contentText != null) {
                id = 2131297073;
                TextView titleText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                if (titleText != null) {
                    return new MessageDialogBinding((FrameLayout) view, confirmButton, contentText, titleText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // The confirm button is the only button wired here; its handler is created with this
        // dialog.
        binding.confirmButton.setOnClickListener(new ActionClickListener(24, this));
        binding.titleText.setText(title);
        binding.contentText.setText(content);
    }

    @Override
    public final void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        // Unlike the confirm label in ConfirmDialog, these have no default: a missing key yields
        // null, which setText shows as empty.
        this.title = arguments.getString("extra_title");
        this.content = arguments.getString("extra_content");
    }


}
