/*
 * Stores the year picker's root, its LoopWheelView wheel and the cancel and confirm TextViews in
 * final fields set once by the constructor; getRoot returns the FrameLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.loopwheelview.LoopWheelView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the year picker dialog: the year wheel, cancel and confirm.
 */
public final class YearPickerBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView cancelButton;
    public final TextView confirmButton;
    public final LoopWheelView wheel;

    /**
     * cancelButton comes before confirmButton and both are TextView, so swapping them still
     * compiles.
     */
    public YearPickerBinding(FrameLayout rootView, TextView cancelButton, TextView confirmButton, LoopWheelView wheel) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.wheel = wheel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
