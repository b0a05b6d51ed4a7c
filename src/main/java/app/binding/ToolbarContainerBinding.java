/*
 * Holds a LinearLayout root and an ImmersiveToolbar as final fields, letting callers reach the
 * toolbar directly while getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarContainerBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImmersiveToolbar toolbar;

    public ToolbarContainerBinding(LinearLayout rootView, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
