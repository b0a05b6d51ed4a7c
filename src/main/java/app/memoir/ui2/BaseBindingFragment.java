/*
 * Builds each subclass's view in a fixed order: onCreateView() calls createBinding() and then
 * setupViews() before returning the root, so setupViews() always sees a binding. loadingDialog is
 * the single dialog slot subclasses show messages through.
 */
package app.memoir.ui2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.dialog.MessageDialog2;

/**
 * Fragment holding a view binding and an optional message dialog. binding is set in
 * onCreateView() and cleared in onDestroyView().
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public MessageDialog2 loadingDialog;
    public boolean showLoadingOnStart = true;

    @Override
    @SuppressWarnings("unchecked")
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        binding = (T) createBinding(layoutInflater, viewGroup);
        View v = binding.getRoot();
        setupViews();
        return v;
    }

    public abstract ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup);

    /**
     * True when detached, finishing or destroyed; async callbacks check it before touching the
     * screen.
     */
    public final boolean isActivityGone() {
        return getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed();
    }

    /**
     * Only a dialog that is showing is dismissed and forgotten; one that is not showing keeps its
     * reference.
     */
    public final void dismissLoadingDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public abstract void setupViews();
}
