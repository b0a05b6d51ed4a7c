package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

/**
 * A dialog fragment whose content is a view binding. onCreate hands the arguments to
 * readArguments; onCreateView builds the binding with createBinding, then setupViews fills it.
 */
public abstract class BaseBindingFragment<T extends ViewBinding> extends DialogFragment {
    public T binding;
    public Bundle arguments;

    public abstract ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void setupViews();

    /**
     * arguments holds the fragment's arguments when this runs.
     */
    public void readArguments(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        if (arguments != null) {
            readArguments(savedInstanceState);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (T) createBinding(inflater, container);
        setupViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
