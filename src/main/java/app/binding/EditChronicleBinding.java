/*
 * Holds the major event editor's inputs and labels in final fields set by the constructor. getRoot
 * returns the RelativeLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the major event editor: the era (date) and event (content) inputs with their counters.
 */
public final class EditChronicleBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * dateLabel and timeLabel are separate TextViews. Neither one is tied to dateInput by the
     * binding.
     */
    public final TextView dateLabel;
    /**
     * Comes with its own count and max labels. The binding only holds them, so keeping the count
     * current is up to the caller.
     */
    public final EditText contentInput;
    public final TextView contentCountLabel;
    public final TextView contentMaxLabel;
    public final TextView timeLabel;
    /**
     * Has its own count and max labels, separate from those of contentInput, so each input's
     * counter is updated independently.
     */
    public final EditText dateInput;
    public final TextView dateCountLabel;
    public final TextView dateMaxLabel;
    public final ImmersiveToolbar toolbar;

    /**
     * Ten arguments with many TextViews in a row. Swapping two counters compiles but shows the
     * wrong numbers.
     */
    public EditChronicleBinding(RelativeLayout rootView, TextView dateLabel, EditText contentInput, TextView contentCountLabel, TextView contentMaxLabel, TextView timeLabel, EditText dateInput, TextView dateCountLabel, TextView dateMaxLabel, ImmersiveToolbar toolbar) {
        this.rootView = rootView;
        this.dateLabel = dateLabel;
        this.contentInput = contentInput;
        this.contentCountLabel = contentCountLabel;
        this.contentMaxLabel = contentMaxLabel;
        this.timeLabel = timeLabel;
        this.dateInput = dateInput;
        this.dateCountLabel = dateCountLabel;
        this.dateMaxLabel = dateMaxLabel;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
