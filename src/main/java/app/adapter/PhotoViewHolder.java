/*
 * Wraps an ImageOverlayBinding for the image rows OptionAdapter creates in mode 1.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.ImageOverlayBinding;

public final class PhotoViewHolder extends BindingViewHolder {
    public PhotoViewHolder(ImageOverlayBinding binding) {
        super(binding);
    }
}
