package holder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding shared by several layouts; kind 8 is the album screen, a root holding one
 * container.
 */
public final class ActivityStack implements ViewBinding {
    public final View root;
    public final int kind;
    public final FrameLayout container;

    public ActivityStack(View root, int kind, FrameLayout container) {
        this.root = root;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
