/*
 * Used by SectionAdapter for element types other than 0 and 1. A single TextView serves as both
 * bound views.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.TwoTextBinding;

public final class PlainTextViewHolder extends BindingViewHolder<TwoTextBinding> {
    public PlainTextViewHolder(TwoTextBinding binding) {
        super(binding);
    }
}
