package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with the descText label and the editText field; getRoot returns the
 * frame.
 */
public final class FrameInputBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView descText;
    public final EditText editText;

    public FrameInputBinding(FrameLayout rootView, TextView descText, EditText editText) {
        this.rootView = rootView;
        this.descText = descText;
        this.editText = editText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
