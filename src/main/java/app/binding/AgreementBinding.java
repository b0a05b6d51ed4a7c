/*
 * Binds the included agreement row, either from views the caller already has via the constructor
 * or by finding them under a given root via bind. getRoot returns whatever view was passed as
 * rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.telvorix.mymemoir.R;

import app.api.DeviceUtils;

/**
 * Binds the included agreement row: the tick box and the agreement text beside it.
 */
public final class AgreementBinding implements ViewBinding {
    /**
     * Typed as a plain View so bind can accept any included root, not only a particular layout
     * class.
     */
    public final View rootView;

    public final TextView agreementText;
    public final ImageView checkIcon;

    public AgreementBinding(View rootView, TextView agreementText, ImageView checkIcon) {
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.checkIcon = checkIcon;
    }

    /**
     * Binds the views under rootView; a missing one throws, naming its resource.
     */
    public static AgreementBinding bind(View rootView) {
        // id is set before each lookup, so the exception below names the first view that was
        // missing.
        int id = R.id.agreement_text;
        TextView agreementText = (TextView) DeviceUtils.findChildViewById(id, rootView);
        if (agreementText != null) {
            // If agreementText was found but this lookup fails, id still holds this resource, and
            // the message names it rather than the first.
            id = R.id.clear_login_banner;
            ImageView checkIcon = (ImageView) DeviceUtils.findChildViewById(id, rootView);
            if (checkIcon != null) {
                return new AgreementBinding(rootView, agreementText, checkIcon);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
