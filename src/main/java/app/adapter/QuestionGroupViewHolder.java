/*
 * Wraps a LinearPairBinding in a view holder. QuestionGroupAdapter fills its title and content
 * layout for each group.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.LinearPairBinding;

public final class QuestionGroupViewHolder extends BindingViewHolder<LinearPairBinding> {
    public QuestionGroupViewHolder(LinearPairBinding binding) {
        super(binding);
    }
}
