package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with titleText and inputField; getRoot returns the frame, and the fields
 * never change after construction.
 */
public final class FrameTextEditBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView titleText;
    public final EditText inputField;

    public FrameTextEditBinding(FrameLayout rootView, TextView titleText, EditText inputField) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.inputField = inputField;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
