package app.callbacks;

import app.net.IntListener;

/**
 * Passes upload progress on to target, an IntListener, when there is one. kind 20 is the
 * progress role.
 */
public final class TaggedCallback implements IntListener {
    public final int kind;
    public final Object target;

    public TaggedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onProgress(int progress) {
        if (target != null) {
            ((IntListener) target).onProgress(progress);
        }
    }
}
