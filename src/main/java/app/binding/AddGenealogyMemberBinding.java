/*
 * Gathers the relative editor's inputs, labels and lists into final fields set once by the
 * constructor. getRoot returns the RelativeLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the relative editor: the member's and spouse's names and titles, the title grid, the
 * sibling order, confirm and delete.
 */
public final class AddGenealogyMemberBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Two separate tappable TextViews. The binding itself links neither to parentLabel nor to
     * spouseLabel.
     */
    public final TextView parentButton;
    public final TextView spouseButton;
    public final TextView confirmButton;
    public final TextView deleteButton;
    /**
     * An EditText whose text is read directly. It is kept apart from memberNameInput so the two
     * names are entered independently.
     */
    public final EditText spouseNameInput;
    public final TextView spouseLabel;
    public final EditText memberNameInput;
    public final TextView parentLabel;
    /**
     * Holds titleRecycler. Hiding the layout hides the list too, since the list sits under it in
     * the binding's grouping.
     */
    public final LinearLayout titleLayout;
    public final RecyclerView titleRecycler;
    /**
     * Wraps sequenceRecycler, and sequenceLabel names that list. The three are grouped so the
     * sibling order section can be shown or hidden as a unit.
     */
    public final LinearLayout sequenceLayout;
    public final RecyclerView sequenceRecycler;
    public final TextView sequenceLabel;
    public final ImmersiveToolbar toolbar;

    /**
     * Fifteen arguments, most of them TextViews. The order here differs from how fields relate on
     * screen, and a misordered call still compiles, so any change must keep positions exact.
     */
    public AddGenealogyMemberBinding(RelativeLayout rootView, TextView parentButton, TextView spouseButton, TextView confirmButton, TextView deleteButton, EditText spouseNameInput, TextView spouseLabel, EditText memberNameInput, TextView parentLabel, LinearLayout titleLayout, RecyclerView titleRecycler, LinearLayout sequenceLayout, RecyclerView sequenceRecycler, TextView sequenceLabel, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.parentButton = parentButton;
        this.spouseButton = spouseButton;
        this.confirmButton = confirmButton;
        this.deleteButton = deleteButton;
        this.spouseNameInput = spouseNameInput;
        this.spouseLabel = spouseLabel;
        this.memberNameInput = memberNameInput;
        this.parentLabel = parentLabel;
        this.titleLayout = titleLayout;
        this.titleRecycler = titleRecycler;
        this.sequenceLayout = sequenceLayout;
        this.sequenceRecycler = sequenceRecycler;
        this.sequenceLabel = sequenceLabel;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
