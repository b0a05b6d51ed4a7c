/*
 * Glide request listener tied to the insert-image screen that only reacts to a successful load.
 */
package app.memoir.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import databinding.DraftInsertImageBinding;

import com.telvorix.mymemoir.activity.DraftInsertImageActivity;

/**
 * Hears the picture load of the insert-image screen: once the picture is shown, it can be
 * confirmed.
 */
public final class DraftInsertImageHolder implements RequestListener<Object> {
    public final DraftInsertImageActivity activity;

    public DraftInsertImageHolder(DraftInsertImageActivity draftInsertImageActivity) {
        this.activity = draftInsertImageActivity;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        // Returning false leaves the failure to Glide's normal handling, and the confirm button
        // keeps its current state.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        ((DraftInsertImageBinding) activity.binding).confirmButton.setEnabled(true);
        // Returning false lets Glide still hand the resource to its target, so the picture is
        // displayed.
        return false;
    }
}
