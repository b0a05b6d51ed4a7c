/*
 * Holds a TitleTextBinding through BindingViewHolder and adds nothing to it.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.TitleTextBinding;

public final class PrimaryViewHolder extends BindingViewHolder {
    public PrimaryViewHolder(TitleTextBinding binding) {
        super(binding);
    }
}
