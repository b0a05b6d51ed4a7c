/*
 * Keeps the views of one picture row in final fields, set once by the constructor, so callers
 * reach the picture, caption and mark without searching the view tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.view.AImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a picture of the draft: the picture, its caption and its mark.
 */
public final class ImageItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;
    public final TextView captionText;
    public final AImageView image;

    /**
     * Nothing here checks for null; each field holds exactly what the caller passed.
     */
    public ImageItemBinding(ConstraintLayout rootView, ImageView imageView, TextView captionText, AImageView image) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.captionText = captionText;
        this.image = image;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
