/*
 * Handles YearPickerDialog's wheel layout buttons: action 0 cancels, and any other action confirms
 * the current year.
 */
package app.dialog;

import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final YearPickerDialog dialog;

    public DialogActionListener(YearPickerDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                dialog.dismiss();
                return;
            default:
                // Attached only in the type-0 layout, where pickerListener is the
                // StringSelectListener from the constructor and selection holds the four-character
                // year, for example "1930".
                StringSelectListener listener = (StringSelectListener) dialog.pickerListener;
                if (listener != null) {
                    listener.onSelected((String) dialog.selection);
                    dialog.dismiss();
                }
                return;
        }
    }
}
