/*
 * Wraps a TwoTitleBinding in a view holder so adapters can reach its views.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.TwoTitleBinding;

public final class CardViewHolder extends BindingViewHolder<TwoTitleBinding> {
    public CardViewHolder(TwoTitleBinding binding) {
        super(binding);
    }
}
