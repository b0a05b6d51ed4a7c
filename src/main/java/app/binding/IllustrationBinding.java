/*
 * Stores one illustrated page slot's views in final fields set once by the constructor. getRoot
 * returns the RelativeLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.InsideScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one illustrated page slot: the picture, its description, and the horizontal and vertical
 * layouts it can take.
 */
public final class IllustrationBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * The change and delete controls are different view types: a TextView and an ImageView.
     */
    public final TextView changeButton;
    public final RelativeLayout addLayout;
    public final ImageView deleteButton;
    /**
     * The horizontal layout pairs a RelativeLayout with a HorizontalScrollView, so scrolling and
     * positioning are handled by separate views.
     */
    public final RelativeLayout horizontalContainer;
    public final HorizontalScrollView horizontalScrollView;
    public final TextView descText;
    /**
     * imageLayout and picContainer are both RelativeLayouts held apart, so each can be sized or
     * hidden independently.
     */
    public final RelativeLayout imageLayout;
    public final RelativeLayout picContainer;
    /**
     * An AImageView rather than a plain ImageView, so image display goes through that widget.
     */
    public final AImageView urlImageView;
    /**
     * The vertical layout uses InsideScrollView, not the platform ScrollView, so its scrolling
     * follows that widget.
     */
    public final RelativeLayout verticalContainer;
    public final InsideScrollView verticalScrollView;

    /**
     * Twelve arguments, five of them RelativeLayouts. Swapping any two compiles but binds
     * containers to the wrong fields.
     */
    public IllustrationBinding(RelativeLayout rootView, TextView changeButton, RelativeLayout addLayout, ImageView deleteButton, RelativeLayout horizontalContainer, HorizontalScrollView horizontalScrollView, TextView descText, RelativeLayout imageLayout, RelativeLayout picContainer, AImageView urlImageView, RelativeLayout verticalContainer, InsideScrollView verticalScrollView) {
        this.rootView = rootView;
        this.changeButton = changeButton;
        this.addLayout = addLayout;
        this.deleteButton = deleteButton;
        this.horizontalContainer = horizontalContainer;
        this.horizontalScrollView = horizontalScrollView;
        this.descText = descText;
        this.imageLayout = imageLayout;
        this.picContainer = picContainer;
        this.urlImageView = urlImageView;
        this.verticalContainer = verticalContainer;
        this.verticalScrollView = verticalScrollView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
