package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the consumer login screen: the back button over the container that holds the one-key or
 * SMS login fragment.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView backButton;

    public ActivityLoginBinding(ConstraintLayout rootView, ImageView backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
