package app.dialog;

/**
 * Told whether a confirmation was accepted.
 */
public interface ConfirmCallback {
    void onResult(boolean confirm);
}
