/*
 * Holds an IconTextBinding through BindingViewHolder and adds nothing to it.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.IconTextBinding;

public final class TertiaryViewHolder extends BindingViewHolder {
    public TertiaryViewHolder(IconTextBinding binding) {
        super(binding);
    }
}
