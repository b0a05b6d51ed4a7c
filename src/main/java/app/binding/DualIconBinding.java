package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualIconBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView iconOne;
    public final ImageView iconTwo;

    /**
     * iconOne and iconTwo are both ImageView, so passing them in swapped order still compiles.
     */
    public DualIconBinding(ConstraintLayout root, ImageView iconOne, ImageView iconTwo) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
