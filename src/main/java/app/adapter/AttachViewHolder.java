/*
 * Holds an AttachItemBinding, the binding whose check view AttachCheckListener reads.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.AttachItemBinding;

public final class AttachViewHolder extends BindingViewHolder<AttachItemBinding> {
    public AttachViewHolder(AttachItemBinding binding) {
        super(binding);
    }
}
