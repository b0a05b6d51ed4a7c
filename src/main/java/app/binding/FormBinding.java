package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a form under a ConstraintLayout root: inputOne and inputTwo, three TextViews, the iconView
 * ImageView, a toolbar, and avatarView of type AgreementBinding.
 */
public final class FormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AgreementBinding avatarView;
    public final TextView nameText;
    public final TextView bioText;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final ImageView iconView;
    public final TextView label;
    public final ImmersiveToolbar toolbar;

    /**
     * inputOne and inputTwo share a type, so a swapped pair still compiles.
     */
    public FormBinding(ConstraintLayout rootView, AgreementBinding avatarView, TextView nameText, TextView bioText, EditText inputOne, EditText inputTwo, ImageView iconView, TextView label, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.bioText = bioText;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.iconView = iconView;
        this.label = label;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
