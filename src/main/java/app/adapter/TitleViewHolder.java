package app.adapter;

import app.base.BindingViewHolder;
import app.binding.FrameCaptionBinding;

/**
 * Wraps a FrameCaptionBinding in a view holder. GenerationTitleAdapter binds one caption per title
 * value.
 */
public final class TitleViewHolder extends BindingViewHolder<FrameCaptionBinding> {
    public TitleViewHolder(FrameCaptionBinding binding) {
        super(binding);
    }
}
