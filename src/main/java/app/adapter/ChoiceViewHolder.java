/*
 * Wraps a FrameTitleBinding for the text rows OptionAdapter creates in mode 0.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.FrameTitleBinding;

public final class ChoiceViewHolder extends BindingViewHolder {
    public ChoiceViewHolder(FrameTitleBinding binding) {
        super(binding);
    }
}
