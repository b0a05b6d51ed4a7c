/*
 * Wraps a FooterItemBinding so adapters can reach that layout through BindingViewHolder.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.FooterItemBinding;

public final class FooterViewHolder extends BindingViewHolder {
    public FooterViewHolder(FooterItemBinding binding) {
        super(binding);
    }
}
