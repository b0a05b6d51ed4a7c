/*
 * Holds a recorded answer row's views in final fields set once. getRoot returns the RelativeLayout
 * stored in root.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a recorded answer row: the question, the recording's length and time.
 */
public final class FooterItemBinding implements ViewBinding {
    /**
     * Named root rather than rootView, unlike most bindings here. getRoot returns it.
     */
    public final RelativeLayout root;

    public final TextView timeText;
    public final TextView durationText;
    public final TextView questionText;

    /**
     * Three TextView arguments in a row, whose positions decide the time, duration and question
     * fields.
     */
    public FooterItemBinding(RelativeLayout root, TextView timeText, TextView durationText, TextView questionText) {
        this.root = root;
        this.timeText = timeText;
        this.durationText = durationText;
        this.questionText = questionText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
