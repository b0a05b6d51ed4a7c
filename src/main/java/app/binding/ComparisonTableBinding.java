/*
 * Holds the views of a screen built from a LinearLayout root, a PackageComparisonTableView and an
 * ImmersiveToolbar, all set once in the constructor; getRoot hands the LinearLayout to ViewBinding
 * callers.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.PackageComparisonTableView;

import androidx.viewbinding.ViewBinding;

public final class ComparisonTableBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final PackageComparisonTableView comparisonTable;
    public final ImmersiveToolbar toolbar;

    /**
     * Each argument has a different type, so a reordered call fails to compile.
     */
    public ComparisonTableBinding(LinearLayout rootView, PackageComparisonTableView comparisonTable, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.comparisonTable = comparisonTable;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
