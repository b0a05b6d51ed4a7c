/*
 * Wraps the title-and-divider binding for group rows of ExperienceAdapter.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.LinearIconBinding;

public class ExperienceGroupViewHolder extends BindingViewHolder<LinearIconBinding> {
    public ExperienceGroupViewHolder(LinearIconBinding binding) {
        super(binding);
    }
}
