package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the package detail: the collapsing photo header and the lists of what the package holds.
 */
public final class PackageDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final AppBarLayout layout;
    public final CollapsingToolbarLayout layout1;
    public final LinearLayout layout2;
    public final LinearLayout layout3;
    public final AImageView view1;
    public final TextView view2;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final ImmersiveToolbar toolbar;

    public PackageDetailBinding(RelativeLayout rootView, AppBarLayout layout, CollapsingToolbarLayout layout1, LinearLayout layout2, LinearLayout layout3, AImageView view1, TextView view2, LinearLayout layout4, LinearLayout layout5, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.layout = layout;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.view1 = view1;
        this.view2 = view2;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
