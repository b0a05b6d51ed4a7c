package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

/**
 * A dialog whose content is a view binding: createBinding builds it when the dialog is created,
 * then setupViews fills it.
 */
public abstract class BaseDialog extends Dialog {
    public ViewBinding binding;

    public BaseDialog(Context context) {
        super(context);
    }

    public abstract ViewBinding createBinding();

    public abstract void setupViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        setupViews();
    }
}
