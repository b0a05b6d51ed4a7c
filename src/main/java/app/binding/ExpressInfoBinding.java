/*
 * Keeps one logistics step's views in final fields assigned once. getRoot returns the
 * ConstraintLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.DashLine;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one logistics step: its time and text between the dashed lines of the timeline.
 */
public final class ExpressInfoBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * The top and bottom dashed lines are separate DashLine views, so each end of the timeline can
     * be hidden on its own.
     */
    public final DashLine bottomLine;
    /**
     * The marker between the two lines.
     */
    public final ImageView dotImage;
    public final TextView timeText;
    public final TextView contextText;
    public final DashLine topLine;

    /**
     * Both DashLine arguments share a type, at the first and last positions. Swapping them flips
     * which line is which.
     */
    public ExpressInfoBinding(ConstraintLayout rootView, DashLine bottomLine, ImageView dotImage, TextView timeText, TextView contextText, DashLine topLine) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.dotImage = dotImage;
        this.timeText = timeText;
        this.contextText = contextText;
        this.topLine = topLine;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
