package app.memoir.ui2;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.dialog.MessageDialog2;

/**
 * Fragment holding a view binding and an optional message dialog. binding is set in w() and
 * cleared in x().
 */
public abstract class BaseBindingFragment<T extends h1.a_2> extends androidx.fragment.app.s_2 {
    public h1.a_2 binding;
    public MessageDialog2 loadingDialog;
    public boolean showLoadingOnStart = true;

    @Override
    public final View w(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        binding = createBinding(layoutInflater, viewGroup);
        View v = binding.a();
        // binding is assigned before setupViews(), which reads it.
        setupViews();
        return v;
    }

    public abstract h1.a_2 createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup);

    public final boolean isActivityGone() {
        return e() == null || e().isFinishing() || e().isDestroyed();
    }

    public final void dismissLoadingDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void x() {
        D = true;
        binding = null;
    }

    public abstract void setupViews();
}
