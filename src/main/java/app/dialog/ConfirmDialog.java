/*
 * A two-button confirmation dialog fragment whose title, message and confirm label travel in its
 * argument Bundle. newInstance writes them under three keys, readArguments reads them back into
 * fields, and setupViews copies the fields into the views. setupViews also attaches a
 * ConfirmDialogClickListener to each button. readArguments must therefore have run before
 * setupViews for any text to appear. The result goes to callback, which the caller sets after
 * creating the instance.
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
import app.binding.ConfirmDialogBinding;
import androidx.viewbinding.ViewBinding;

public class ConfirmDialog extends BaseBindingFragment<ConfirmDialogBinding> {
    public static final int defaultValue;
    public ConfirmDialogListener callback;
    public String title;
    public String content;
    public String confirmText;

    static {
        defaultValue = 0;
    }

    /**
     * Any argument may be null; a null confirmText is replaced by the default label when
     * readArguments runs.
     */
    public static ConfirmDialog newInstance(String title, String content, String confirmText) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("extra_title", title);
        args.putString("extra_content", content);
        args.putString("extra_confirm_text", confirmText);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131492962, viewGroup, false);
        // The failing id is tracked so the exception names the first of the four views that could
        // not be found.
        int id = 2131296396;
        TextView cancelButton = (TextView) DeviceUtils.findChildViewById(2131296396, view);
        if (cancelButton != null) {
            id = 2131296437;
            TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
            if (confirmButton != null) {
                id = 2131296455;
                TextView contentText = (TextView) DeviceUtils.findChildViewById(2131296455, view);
                if (contentText != null) {
                    id = 2131297073;
                    TextView titleText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                    if (titleText != null) {
                        return new ConfirmDialogBinding((FrameLayout) view, cancelButton, confirmButton,
                                contentText, titleText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        // Action 0 on confirm dismisses and reports true to callback; action 1 on cancel only
        // dismisses.
        binding.confirmButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
        // A null title or content shows as empty text, because TextView treats null as an empty
        // string.
        binding.titleText.setText(title);
        binding.contentText.setText(content);
        binding.confirmButton.setText(confirmText);
    }

    @Override
    public final void readArguments(Bundle savedInstanceState) {
        super.readArguments(savedInstanceState);
        this.title = arguments.getString("extra_title");
        this.content = arguments.getString("extra_content");
        // Bundle.getString with a default returns "确定" both when the key is absent and when it
        // maps to null, for example after newInstance(t, c, null).
        this.confirmText = arguments.getString("extra_confirm_text","确定");
    }


}
