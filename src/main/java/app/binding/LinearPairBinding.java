/*
 * Binds a LinearLayout root that holds a title TextView and a content LinearLayout, either through
 * the constructor or through inflate. inflate looks up the two children in a fixed order and
 * returns a binding only when both are found; otherwise it throws NullPointerException carrying
 * the resource name of the first view that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.api.DeviceUtils;
import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView titleText;
    public final LinearLayout contentLayout;

    public LinearPairBinding(LinearLayout rootView, TextView titleText, LinearLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LinearPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the returned root itself.
        View root = inflater.inflate(2131493001, parent, false);
        int descTextId = 2131296617;
        TextView titleText = (TextView) DeviceUtils.findChildViewById(descTextId, root);
        if (titleText != null) {
            // The id is reassigned before each lookup, so the exception names the first view not
            // found; contentLayout is searched only once titleText exists.
            descTextId = 2131296870;
            LinearLayout contentLayout = (LinearLayout) DeviceUtils.findChildViewById(descTextId, root);
            if (contentLayout != null) {
                // The cast throws ClassCastException if the inflated root is not a LinearLayout.
                return new LinearPairBinding((LinearLayout) root, titleText, contentLayout);
            }
        }
        // getResourceName turns the integer id still held in descTextId into a readable name for
        // the message.
        String missingId = root.getResources().getResourceName(descTextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
