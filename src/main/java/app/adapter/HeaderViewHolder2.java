/*
 * Wraps a HeaderItemBinding so adapters can reach that layout through BindingViewHolder.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.HeaderItemBinding;

public final class HeaderViewHolder2 extends BindingViewHolder {
    public HeaderViewHolder2(HeaderItemBinding binding) {
        super(binding);
    }
}
