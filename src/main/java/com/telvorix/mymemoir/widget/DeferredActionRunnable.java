/*
 * Defers one of three calls to run later, for example through View.post. Kind 0 re-syncs a
 * comparison-table row to the shared horizontal scroll, kind 1 passes an IllustrationView an
 * AImageView, and any other kind passes an IllustrationView a String.
 */
package com.telvorix.mymemoir.widget;

import com.telvorix.mymemoir.view.AImageView;

/**
 * Posted action for views of this package; {@code kind} selects the action and how the
 * two arguments are read.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int kind;
    public final Object arg0;
    public final Object arg1;

    /**
     * The argument order is (arg0, kind, arg1), not the field order; the table adapter passes
     * (adapter, 0, holder).
     */
    public DeferredActionRunnable(Object arg0, int kind, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final void run() {
        // Both arguments are cast by kind, so a mismatched pair throws ClassCastException when the
        // action runs.
        switch (kind) {
            case 0:
                PackageComparisonTableView.PackageContentAdapter.syncScrollOnBind(
                        (PackageComparisonTableView.PackageContentAdapter) arg0,
                        (PackageComparisonTableView.PackageContentAdapter.PackageContentHolder) arg1);
                return;
            case 1:
                IllustrationView.dispatchSetBitmapLambda((IllustrationView) arg0, (AImageView) arg1);
                return;
            default:
                IllustrationView.dispatchImageUrlReady((IllustrationView) arg0, (String) arg1);
        }
    }
}
