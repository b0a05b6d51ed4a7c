package app.dialog;

/**
 * Told whether the user confirmed a ConfirmDialog.
 */
public interface ConfirmDialogListener {
    void onResult(boolean confirmed);
}
