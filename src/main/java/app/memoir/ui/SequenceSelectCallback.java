/*
 * Receives a choice made in a position picker and stores it on AddGenealogyMemberActivity. The
 * stored value is the seq that the member-editing click listener requires before it saves some
 * relation types.
 */
package app.memoir.ui;

import app.adapter.OnPositionSelectedListener;
import app.dialog.SelectionListener;

import com.telvorix.mymemoir.activity.AddGenealogyMemberActivity;

public final class SequenceSelectCallback implements OnPositionSelectedListener, SelectionListener {
    public final AddGenealogyMemberActivity activity;

    public final int mode;

    public SequenceSelectCallback(AddGenealogyMemberActivity addGenealogyMemberActivity, int i10) {
        this.mode = i10;
        this.activity = addGenealogyMemberActivity;
    }

    @Override
    public final void onPositionSelected(int i10) {
        // The picked position is boxed into seq. A null seq means no choice has been made yet, and
        // the confirm step checks for that.
        this.activity.seq = Integer.valueOf(i10);
    }
}
