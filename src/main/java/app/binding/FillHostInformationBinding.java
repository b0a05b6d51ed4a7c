/*
 * Keeps the protagonist form's views in final fields assigned once. getRoot returns the
 * LinearLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the protagonist form: name, gender, birth year, region and save.
 */
public final class FillHostInformationBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * A TextView, not an EditText, so the region is shown here but not typed in.
     */
    public final TextView addressText;
    /**
     * Two TextViews act as the gender options. The binding holds no selection state, so the caller
     * keeps track of which one is chosen.
     */
    public final TextView femaleOption;
    public final TextView maleOption;
    public final EditText nameEdit;
    public final TextView submitButton;
    public final ImmersiveToolbar toolbar;
    /**
     * Also a TextView, so the birth year is displayed rather than typed.
     */
    public final TextView birthView;

    /**
     * Seven views stored as passed, several of them TextViews, whose order decides which field
     * each fills.
     */
    public FillHostInformationBinding(LinearLayout rootView, TextView addressText, TextView femaleOption, TextView maleOption, EditText nameEdit, TextView submitButton, ImmersiveToolbar toolbar, TextView birthView) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.femaleOption = femaleOption;
        this.maleOption = maleOption;
        this.nameEdit = nameEdit;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.birthView = birthView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
