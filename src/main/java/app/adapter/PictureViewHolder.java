/*
 * Wraps a DualIconBinding for the thumbnail cells PictureAdapter creates.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.DualIconBinding;

public final class PictureViewHolder extends BindingViewHolder {
    public PictureViewHolder(DualIconBinding binding) {
        super(binding);
    }
}
