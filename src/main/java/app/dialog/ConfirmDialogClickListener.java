/*
 * Click handler for both ConfirmDialog buttons; the action code fixed at construction decides
 * whether a result is reported.
 */
package app.dialog;

import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener{

        public final int action;
        public final ConfirmDialog dialog;

        public ConfirmDialogClickListener(ConfirmDialog dialog, int action) {
            this.action = action;
            this.dialog = dialog;
        }

        @Override
        public final void onClick(View view) {
            // Both branches dismiss first. Only action 0 notifies, and any other value is treated
            // as cancel, so the caller hears nothing on cancel. A null callback makes confirm just
            // close the dialog.
            switch (this.action) {
                case 0:{
                    int defaultValue = ConfirmDialog.defaultValue;
                    dialog.dismiss();
                    ConfirmDialogListener listener = dialog.callback;
                    if (listener != null) {
                        listener.onResult(true);
                    }
                    return;
                }
                default:{
                    int defaultValue = ConfirmDialog.defaultValue;
                    dialog.dismiss();
                    return;
                }
            }
        }
    }
