/*
 * Holds the comparison table's views as final fields set once. getRoot returns rootView.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.telvorix.mymemoir.widget.VerticalHorizontalScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the package comparison table: the fixed first column and the scrolling data beside it.
 */
public final class PackageContentBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout llData;
    public final VerticalHorizontalScrollView vhsvData;
    public final LinearLayout llStatic;

    /**
     * rootView, llData and llStatic are all LinearLayouts, so only the argument order tells them
     * apart.
     */
    public PackageContentBinding(LinearLayout rootView, LinearLayout llData, VerticalHorizontalScrollView vhsvData, LinearLayout llStatic) {
        this.rootView = rootView;
        this.llData = llData;
        this.vhsvData = vhsvData;
        this.llStatic = llStatic;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
