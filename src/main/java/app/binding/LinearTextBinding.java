/*
 * Binds a ConstraintLayout root with a content LinearLayout and a title TextView. inflate builds
 * the hierarchy, finds contentLayout and then titleText, and either returns a filled binding or
 * throws NullPointerException naming the missing view; the constructor alone does no lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.DeviceUtils;
import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LinearLayout contentLayout;
    public final TextView titleText;

    public LinearTextBinding(ConstraintLayout rootView, LinearLayout contentLayout, TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller attaches
        // the root.
        View root = inflater.inflate(2131493009, parent, false);
        int contentId = 2131296382;
        LinearLayout contentLayout = (LinearLayout) DeviceUtils.findChildViewById(contentId, root);
        if (contentLayout != null) {
            // contentId is reused for titleText, so the exception names whichever required view was
            // missing first.
            contentId = 2131296867;
            TextView titleText = (TextView) DeviceUtils.findChildViewById(contentId, root);
            if (titleText != null) {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                return new LinearTextBinding((ConstraintLayout) root, contentLayout, titleText);
            }
        }
        // getResourceName converts the id left in contentId into its resource name for the
        // message.
        String missingId = root.getResources().getResourceName(contentId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
