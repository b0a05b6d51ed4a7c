/*
 * Wraps the LinearPairBinding that QuestionGroupAdapter2 fills with a title and question views.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.LinearPairBinding;

public final class QuestionGroupViewHolder2 extends BindingViewHolder {
    public QuestionGroupViewHolder2(LinearPairBinding binding) {
        super(binding);
    }
}
