package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class DualIconBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imgView;
    public final ImageView imgView1;

    /**
     * imgView and imgView1 are both ImageView, so passing them in swapped order still compiles.
     */
    public DualIconBinding(ConstraintLayout rootView, ImageView imgView, ImageView imgView1) {
        this.rootView = rootView;
        this.imgView = imgView;
        this.imgView1 = imgView1;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
