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

    public final LinearLayout content;
    public final TextView descText;

    public LinearTextBinding(ConstraintLayout rootView, LinearLayout content, TextView descText) {
        this.rootView = rootView;
        this.content = content;
        this.descText = descText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToRoot false, so the caller must add getRoot to parent. The layout root
     * must be a ConstraintLayout or the cast throws.
     */
    public static LinearTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493009, parent, false);
        int contentId = 2131296382;
        LinearLayout content = (LinearLayout) DeviceUtils.findChildViewById(contentId, root);
        if (content != null) {
            // contentId is reused for descText, so the exception names whichever required view was
            // missing first.
            contentId = 2131296867;
            TextView descText = (TextView) DeviceUtils.findChildViewById(contentId, root);
            if (descText != null) {
                return new LinearTextBinding((ConstraintLayout) root, content, descText);
            }
        }
        String missingId = root.getResources().getResourceName(contentId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
