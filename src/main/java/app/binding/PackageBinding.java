/*
 * Keeps one package row's views in final fields set once by the constructor: the check image, a
 * content layout, price and title as GradientTextView, and four intro texts plus a detail text.
 * getRoot returns rootLayout, the reference stored first.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.view.GradientTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one package row; its root is also the layout that shows the selection.
 */
public final class PackageBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    public final ImageView checkImage;
    public final LinearLayout contentLayout;
    public final TextView goodsIntroText;
    public final TextView interviewIntroText;
    /**
     * Price and title are typed GradientTextView rather than plain TextView, so that class's own
     * methods are reachable through these fields without a cast.
     */
    public final GradientTextView priceText;
    public final GradientTextView titleText;
    public final TextView writingIntroText;
    public final TextView revisionIntroText;
    public final TextView detailText;

    /**
     * The five TextView parameters sit apart in a fixed order; swapping any two still compiles.
     */
    public PackageBinding(LinearLayout rootLayout, ImageView checkImage, LinearLayout contentLayout, TextView goodsIntroText, TextView interviewIntroText, GradientTextView priceText, GradientTextView titleText, TextView writingIntroText, TextView revisionIntroText, TextView detailText) {
        this.rootLayout = rootLayout;
        this.checkImage = checkImage;
        this.contentLayout = contentLayout;
        this.goodsIntroText = goodsIntroText;
        this.interviewIntroText = interviewIntroText;
        this.priceText = priceText;
        this.titleText = titleText;
        this.writingIntroText = writingIntroText;
        this.revisionIntroText = revisionIntroText;
        this.detailText = detailText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
