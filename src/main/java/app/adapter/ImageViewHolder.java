/*
 * Wraps an ImageItemBinding in a view holder. SectionAdapter creates one for each element of type
 * 1.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.ImageItemBinding;

public final class ImageViewHolder extends BindingViewHolder<ImageItemBinding> {
    public ImageViewHolder(ImageItemBinding binding) {
        super(binding);
    }
}
