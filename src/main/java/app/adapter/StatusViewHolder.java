/*
 * Wraps a FrameSubtitleBinding so adapters can reach that layout through BindingViewHolder.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.FrameSubtitleBinding;

public final class StatusViewHolder extends BindingViewHolder {
    public StatusViewHolder(FrameSubtitleBinding binding) {
        super(binding);
    }
}
