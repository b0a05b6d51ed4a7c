/*
 * Holds one add-on row's views in final fields assigned once. getRoot returns the RelativeLayout
 * passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.view.AImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds one add-on row: photo, title, price, the tick, and the count with its buttons.
 */
public final class AttachItemBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * addButton and plusButton are separate ImageViews. Changing one does not change the other.
     */
    public final ImageView addButton;
    public final ImageView checkView;
    public final TextView countText;
    public final ImageView minusButton;
    /**
     * A LinearLayout held apart from its neighbours, so the count area can be shown or hidden on
     * its own.
     */
    public final LinearLayout countLayout;
    public final AImageView photoImage;
    public final ImageView plusButton;
    public final TextView priceText;
    public final TextView titleText;

    /**
     * Ten arguments, four of them ImageViews. Swapping any two of those compiles but attaches
     * handlers to the wrong icon.
     */
    public AttachItemBinding(RelativeLayout rootView, ImageView addButton, ImageView checkView, TextView countText, ImageView minusButton, LinearLayout countLayout, AImageView photoImage, ImageView plusButton, TextView priceText, TextView titleText) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.checkView = checkView;
        this.countText = countText;
        this.minusButton = minusButton;
        this.countLayout = countLayout;
        this.photoImage = photoImage;
        this.plusButton = plusButton;
        this.priceText = priceText;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
