/*
 * Wraps a FeedbackTextBinding in a view holder. SectionAdapter creates one for each element of
 * type 0.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.FeedbackTextBinding;

public final class FeedbackTextViewHolder extends BindingViewHolder<FeedbackTextBinding> {
    public FeedbackTextViewHolder(FeedbackTextBinding binding) {
        super(binding);
    }
}
