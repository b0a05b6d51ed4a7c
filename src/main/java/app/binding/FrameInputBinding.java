package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with the titleText label and the inputField field; getRoot returns the
 * frame.
 */
public final class FrameInputBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView titleText;
    public final EditText inputField;

    public FrameInputBinding(FrameLayout rootView, TextView titleText, EditText inputField) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.inputField = inputField;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
