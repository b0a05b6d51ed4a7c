/*
 * Wraps an OrderItemBinding in a view holder. OrderAdapter creates one for each order row.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.OrderItemBinding;

public final class OrderViewHolder extends BindingViewHolder<OrderItemBinding> {
    public OrderViewHolder(OrderItemBinding binding) {
        super(binding);
    }
}
