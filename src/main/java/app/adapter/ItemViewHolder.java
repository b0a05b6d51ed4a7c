/*
 * Wraps a RelativeTextBinding so its views are reachable through BindingViewHolder.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.RelativeTextBinding;

public class ItemViewHolder extends BindingViewHolder<RelativeTextBinding> {
    public ItemViewHolder(RelativeTextBinding binding) {
        super(binding);
    }
}
