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

    public final TextView descText;
    public final LinearLayout ll1;

    public LinearPairBinding(LinearLayout rootView, TextView descText, LinearLayout ll1) {
        this.rootView = rootView;
        this.descText = descText;
        this.ll1 = ll1;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching to parent, so the caller must add getRoot itself. The layout root
     * must be a LinearLayout or the cast throws.
     */
    public static LinearPairBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(2131493001, parent, false);
        int descTextId = 2131296617;
        TextView descText = (TextView) DeviceUtils.findChildViewById(descTextId, root);
        if (descText != null) {
            // The id is reassigned before each lookup, so the exception names the first view not
            // found; ll1 is searched only once descText exists.
            descTextId = 2131296870;
            LinearLayout ll1 = (LinearLayout) DeviceUtils.findChildViewById(descTextId, root);
            if (ll1 != null) {
                return new LinearPairBinding((LinearLayout) root, descText, ll1);
            }
        }
        String missingId = root.getResources().getResourceName(descTextId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
