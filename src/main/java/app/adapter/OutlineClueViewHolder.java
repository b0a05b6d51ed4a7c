package app.adapter;

import app.base.BindingViewHolder;
import app.binding.ConstraintTitlesBinding;

/**
 * 提纲 - 线索ViewHolder
 */
public final class OutlineClueViewHolder extends BindingViewHolder {

    /**
     * 提纲 - 线索ViewHolder
     *
     * @param binding 视图绑定
     */
    public OutlineClueViewHolder(ConstraintTitlesBinding binding) {
        // Built by OutlineClueAdapter.onCreateViewHolder, which later casts the binding back to
        // ConstraintTitlesBinding.
        super(binding);
    }
}
