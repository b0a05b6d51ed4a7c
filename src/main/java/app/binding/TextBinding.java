/*
 * Holds a row whose only view is a TextView: the constructor stores it once, and getRoot returns
 * that same view as the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a row that is one message text.
 */
public final class TextBinding implements ViewBinding {
    public final TextView messageText;

    public TextBinding(TextView messageText) {
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return messageText;
    }
}
