/*
 * Confirmation dialog fragment whose message and positive button caption are picked by an integer
 * type. newInstance stores the type in the arguments bundle, and onCreate reads it back into the
 * type field. setupViews then fills in the texts and connects both buttons to ChoiceClickListener,
 * which reports the choice to listener and closes the dialog. listener is assigned directly by the
 * caller.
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
import app.binding.ChoiceDialogBinding;

import com.telvorix.mymemoir.R;

import androidx.viewbinding.ViewBinding;

public class ChoiceDialogFragment extends BaseBindingFragment<ChoiceDialogBinding> {

    /**
     * Receives false from the negative button and true from the positive one; when left null, the
     * buttons only close the dialog.
     */
    public BooleanListener listener;

    /**
     * Read from the arguments in onCreate; a value outside 0 to 4 leaves the layout's own message
     * and caption in place.
     */
    public int type;

    /**
     * The type travels in the arguments bundle, which Android keeps when it re-creates the
     * fragment, so onCreate can always read it back.
     */
    public static ChoiceDialogFragment newInstance(int type) {
        ChoiceDialogFragment dialog = new ChoiceDialogFragment();
        Bundle args = new Bundle();
        args.putInt("extra_type", type);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131492970, container, false);
        // id tracks the view being looked up, so the exception below names the one that is
        // missing.
        int id = 2131296396;
        TextView negativeButton = (TextView) DeviceUtils.findChildViewById(2131296396, view);
        if (negativeButton != null) {
            id = 2131296437;
            TextView positiveButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
            if (positiveButton != null) {
                id = 2131296455;
                TextView messageText = (TextView) DeviceUtils.findChildViewById(2131296455, view);
                if (messageText != null) {
                    return new ChoiceDialogBinding((FrameLayout) view, negativeButton, positiveButton, messageText);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        switch (type) {
            case 0:
                binding.messageText.setText(R.string.label_dialog_message_offline);
                binding.positiveButton.setText(R.string.label_btn_learnmore);
                break;
            case 1:
                binding.messageText.setText(R.string.label_dialog_message_online);
                binding.positiveButton.setText(R.string.label_btn_refresh);
                break;
            case 2:
                binding.messageText.setText(R.string.label_dialog_message_rebuild);
                binding.positiveButton.setText(R.string.label_btn_resupport);
                break;
            case 3:
                binding.messageText.setText(R.string.format_order_supply_fail);
                // Types 3 and 4 use the same positive caption resource and differ only in their
                // message.
                binding.positiveButton.setText(2131755113);
                break;
            case 4:
                binding.messageText.setText(R.string.format_order_money_wrong);
                binding.positiveButton.setText(2131755113);
                break;
        }
        // Action 0 maps to a false result and action 1 to a true result in ChoiceClickListener.
        binding.negativeButton.setOnClickListener(new ChoiceClickListener(this, 0));
        binding.positiveButton.setOnClickListener(new ChoiceClickListener(this, 1));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Relies on arguments being set, as newInstance does; a missing key falls back to type 0.
        this.type = getArguments().getInt("extra_type", 0);
    }
}
