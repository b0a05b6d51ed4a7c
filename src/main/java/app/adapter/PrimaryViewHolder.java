package app.adapter;

import app.base.BindingViewHolder;
import app.binding.PrimaryItemBinding;

/**
 * Holds a PrimaryItemBinding; all behaviour comes from BindingViewHolder.
 */
public final class PrimaryViewHolder extends BindingViewHolder {
    public PrimaryViewHolder(PrimaryItemBinding binding) {
        super(binding);
    }
}
