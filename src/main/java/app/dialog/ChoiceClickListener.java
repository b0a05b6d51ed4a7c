/*
 * Click handler for the choice dialog's two buttons. Action 0 reports false and any other action
 * reports true, each to the dialog's listener when one is set, and both then dismiss the dialog.
 */
package app.dialog;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int action;
    public final ChoiceDialogFragment dialog;

    public ChoiceClickListener(ChoiceDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BooleanListener listener = this.dialog.listener;
                // A missing listener is skipped, but the dialog still closes.
                if (listener != null) {
                    listener.onResult(false);
                }
                this.dialog.dismiss();
                break;
            }
            default: {
                BooleanListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onResult(true);
                }
                this.dialog.dismiss();
            }
        }
    }
}
