package app.memoir.ui;

import com.telvorix.mymemoir.activity.DraftInsertImageActivity;

/**
 * Holds a reference to the activity and does nothing else.
 */
public final class DraftInsertImageHolder {
    public final DraftInsertImageActivity activity;

    public DraftInsertImageHolder(DraftInsertImageActivity draftInsertImageActivity) {
        this.activity = draftInsertImageActivity;
    }
}
