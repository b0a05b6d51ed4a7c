/*
 * Wraps a TextBinding and sets its message text to a fixed string resource when created.
 */
package app.adapter;

import app.base.BindingViewHolder;
import app.binding.TextBinding;

public class TextViewHolder extends BindingViewHolder<TextBinding> {
    public TextViewHolder(TextBinding binding) {
        super(binding);

        // Set once here, so the text is not set again when the holder is rebound.
        binding.messageText.setText(2131755127);
    }
}
