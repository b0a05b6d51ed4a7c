/*
 * Holds a LinearTextBinding through BindingViewHolder, with nothing added beyond the constructor.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.LinearTextBinding;

public final class SecondaryViewHolder extends BindingViewHolder {
    public SecondaryViewHolder(LinearTextBinding binding) {
        super(binding);
    }
}
