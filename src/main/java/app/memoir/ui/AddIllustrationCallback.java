/*
 * Receives the per-slot actions of the illustration views on the add-illustrations screen and
 * passes each one to the activity. Every action first stores the slot index in the activity's
 * tempIndex, so the later image-pick or description result can be applied to the right slot. A new
 * action overwrites the index of any earlier one still pending. Picking and replacing an image
 * both launch the same album picker, and deleting clears the slot's photo entry.
 */
package app.memoir.ui;

import app.dialog.DescriptionEditFragment;
import app.input.DispatchListener;

import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.AlbumActivity;
import com.telvorix.mymemoir.widget.IllustrationView;

import java.util.ArrayList;
import android.os.Bundle;

public final class AddIllustrationCallback implements IllustrationView.OnIllustrationViewCallback {
    public final AddIllustrationsActivity activity;

    public AddIllustrationCallback(AddIllustrationsActivity addIllustrationsActivity) {
        this.activity = addIllustrationsActivity;
    }

    @Override // com.telvorix.mymemoir.widget.IllustrationView.OnIllustrationViewCallback
    public final void addDesc(int i, String str) {
        AddIllustrationsActivity addIllustrationsActivity = this.activity;
        addIllustrationsActivity.tempIndex = i;
        DescriptionEditFragment descriptionEditFragment = new DescriptionEditFragment();
        Bundle bundle = new Bundle();
        // The current text is passed under extra_desc so the dialog can start from it rather than
        // from an empty field.
        bundle.putString("extra_desc", str);
        descriptionEditFragment.setArguments(bundle);
        descriptionEditFragment.callback = new DispatchListener(4, this);
        descriptionEditFragment.show(addIllustrationsActivity.getSupportFragmentManager(), "AddIllustrationDescDialog");
    }

    @Override // com.telvorix.mymemoir.widget.IllustrationView.OnIllustrationViewCallback
    public final void addIllustration(int i) {
        AddIllustrationsActivity addIllustrationsActivity = this.activity;
        addIllustrationsActivity.tempIndex = i;
        // The picked image comes back through the activity's pickImageLauncher, not to this
        // object, and tempIndex is what ties it to this slot.
        AlbumActivity.launchForResult(addIllustrationsActivity, addIllustrationsActivity.pickImageLauncher);
    }

    @Override // com.telvorix.mymemoir.widget.IllustrationView.OnIllustrationViewCallback
    public final void changeIllustration(int i) {
        AddIllustrationsActivity addIllustrationsActivity = this.activity;
        addIllustrationsActivity.tempIndex = i;
        AlbumActivity.launchForResult(addIllustrationsActivity, addIllustrationsActivity.pickImageLauncher);
    }

    @Override // com.telvorix.mymemoir.widget.IllustrationView.OnIllustrationViewCallback
    public final void onDeleteIllustration(int i) {
        AddIllustrationsActivity addIllustrationsActivity = this.activity;
        addIllustrationsActivity.modified = true;
        addIllustrationsActivity.tempIndex = i;
        // The slot is set to null rather than removed, so entries after it keep the same indices
        // as their views. An empty list means no photo has been stored yet, so only the modified
        // flag and the index change.
        ArrayList arrayList = addIllustrationsActivity.photoInfos;
        if (arrayList.isEmpty()) {
            return;
        }
        arrayList.set(addIllustrationsActivity.tempIndex, null);
    }
}
