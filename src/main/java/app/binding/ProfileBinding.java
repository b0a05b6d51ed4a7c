package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a ConstraintLayout row with an arrow image, the LlItem layout, a container frame and five
 * TextViews.
 */
public final class ProfileBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView ImgArrow;
    public final TextView TitleText;
    public final LinearLayout LlItem;
    public final TextView TvTitle;
    public final TextView TvSubtitle;
    public final TextView TvTag;
    public final TextView TvSubject;
    public final FrameLayout container;

    /**
     * TitleText, TvTitle, TvSubtitle, TvTag and TvSubject are all TextView, so the compiler will
     * not catch a swap; keep parameter order.
     */
    public ProfileBinding(ConstraintLayout rootView, ImageView ImgArrow, TextView TitleText, LinearLayout LlItem, TextView TvTitle, TextView TvSubtitle, TextView TvTag, TextView TvSubject, FrameLayout container) {
        this.rootView = rootView;
        this.ImgArrow = ImgArrow;
        this.TitleText = TitleText;
        this.LlItem = LlItem;
        this.TvTitle = TvTitle;
        this.TvSubtitle = TvSubtitle;
        this.TvTag = TvTag;
        this.TvSubject = TvSubject;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
