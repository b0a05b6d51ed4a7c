/*
 * Stores the package detail screen's views in final fields filled once by the constructor, and
 * getRoot returns the RelativeLayout root. The header views are an AppBarLayout, a
 * CollapsingToolbarLayout, the photo, the title and an ImmersiveToolbar title bar. Four
 * LinearLayout containers take the interview, polishing, revision and goods entries.
 */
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

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingLayout;
    public final LinearLayout interviewContainer;
    public final LinearLayout polishingContainer;
    public final AImageView photo;
    public final TextView title;
    public final LinearLayout revisionContainer;
    public final LinearLayout goodsContainer;
    public final ImmersiveToolbar titleBar;

    /**
     * The four containers are all LinearLayout and come in this order: interview, polishing, then
     * photo and title, then revision and goods. The call must keep that order, or entries land in
     * the wrong list.
     */
    public PackageDetailBinding(RelativeLayout rootView, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingLayout, LinearLayout interviewContainer, LinearLayout polishingContainer, AImageView photo, TextView title, LinearLayout revisionContainer, LinearLayout goodsContainer, ImmersiveToolbar titleBar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapsingLayout = collapsingLayout;
        this.interviewContainer = interviewContainer;
        this.polishingContainer = polishingContainer;
        this.photo = photo;
        this.title = title;
        this.revisionContainer = revisionContainer;
        this.goodsContainer = goodsContainer;
        this.titleBar = titleBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
