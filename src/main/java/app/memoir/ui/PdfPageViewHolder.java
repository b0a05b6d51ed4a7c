/*
 * Holds the ImageSwitcherBinding for one PDF page row, which ContentListAdapter creates and binds
 * for type 0.
 */
package app.memoir.ui;

import app.base.BindingViewHolder;
import app.binding.ImageSwitcherBinding;

public final class PdfPageViewHolder extends BindingViewHolder {

    public PdfPageViewHolder(ImageSwitcherBinding binding) {
        super(binding);
    }
}
