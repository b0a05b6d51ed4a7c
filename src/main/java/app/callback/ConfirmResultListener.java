package app.callback;

/**
 * Told whether the user confirmed.
 */
public interface ConfirmResultListener {
    void onResult(boolean confirm);
}
