/*
 * Holds the single-TextView binding used for section element rows in ExperienceAdapter.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.SectionElementBinding;

public class SectionElementViewHolder extends BindingViewHolder<SectionElementBinding> {
    public SectionElementViewHolder(SectionElementBinding binding) {
        super(binding);
    }
}
