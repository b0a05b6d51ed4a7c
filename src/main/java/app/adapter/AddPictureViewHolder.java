/*
 * Holds the root binding of the add-picture cell that PictureAdapter puts at position 0.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.RootBinding;

public final class AddPictureViewHolder extends BindingViewHolder {
    public AddPictureViewHolder(RootBinding binding) {
        super(binding);
    }
}
