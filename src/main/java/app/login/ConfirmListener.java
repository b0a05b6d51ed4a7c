package app.login;

/**
 * Told whether the user went on: confirmed an order, or logged in when a screen asked for it.
 */
public interface ConfirmListener {
    void onConfirm(boolean confirmed);
}
