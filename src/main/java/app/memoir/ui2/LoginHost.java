package app.memoir.ui2;

/**
 * The screen that hosts the login fragments, told when a login succeeds.
 */
public interface LoginHost {
    void onResult(boolean success);
}
