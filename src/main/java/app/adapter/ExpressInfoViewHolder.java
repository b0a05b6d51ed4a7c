/*
 * Wraps the timeline row binding used by ExpressInfoAdapter.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.ExpressInfoBinding;

public class ExpressInfoViewHolder extends BindingViewHolder<ExpressInfoBinding> {
    public ExpressInfoViewHolder(ExpressInfoBinding binding) {
        super(binding);
    }
}
