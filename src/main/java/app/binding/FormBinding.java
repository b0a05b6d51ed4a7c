package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.xiaomi.push.service.j0_2;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a form under a ConstraintLayout root: etFname and etLname, three TextViews, the help
 * ImageView, a toolbar, and avatarImage of type j0_2.
 */
public final class FormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final j0_2 avatarImage;
    public final TextView editInfoText;
    public final TextView emailText;
    public final EditText etFname;
    public final EditText etLname;
    public final ImageView help;
    public final TextView labelTitle;
    public final ImmersiveToolbar toolbar;

    /**
     * etFname and etLname share a type, so a swapped pair still compiles.
     */
    public FormBinding(ConstraintLayout rootView, j0_2 avatarImage, TextView editInfoText, TextView emailText, EditText etFname, EditText etLname, ImageView help, TextView labelTitle, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.editInfoText = editInfoText;
        this.emailText = emailText;
        this.etFname = etFname;
        this.etLname = etLname;
        this.help = help;
        this.labelTitle = labelTitle;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
