/*
 * Wraps a LinearTextBinding in a view holder so an adapter can reach its views.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.LinearTextBinding;

public final class HeaderViewHolder extends BindingViewHolder<LinearTextBinding> {
    public HeaderViewHolder(LinearTextBinding binding) {
        super(binding);
    }
}
