/*
 * Receives whether an activity result was accepted, meaning the result code was RESULT_OK.
 */
package app.memoir.ui2;

public interface OnResultListener {
    void onResult(boolean accepted);
}
