package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a FrameLayout root with descText and noteEdit; getRoot returns the frame, and the fields
 * never change after construction.
 */
public final class FrameTextEditBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView descText;
    public final EditText noteEdit;

    public FrameTextEditBinding(FrameLayout rootView, TextView descText, EditText noteEdit) {
        this.rootView = rootView;
        this.descText = descText;
        this.noteEdit = noteEdit;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
