/*
 * Holds the insert-picture screen's views, including a CropImageView from the simplecropview
 * library. getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.isseiaoki.simplecropview.CropImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the insert-picture screen: the crop view, the description, cancel and done.
 */
public final class DraftInsertImageBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView cancelButton;
    public final CropImageView cropView;
    public final TextView descriptionText;
    public final TextView confirmButton;

    /**
     * Three TextViews come in a row: cancel, description, then confirm. A reordered call still
     * compiles but crosses them.
     */
    public DraftInsertImageBinding(LinearLayout rootView, TextView cancelButton, CropImageView cropView, TextView descriptionText, TextView confirmButton) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.cropView = cropView;
        this.descriptionText = descriptionText;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
