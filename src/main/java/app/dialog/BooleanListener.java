/*
 * Callback that hands a single boolean outcome back to its caller.
 */
package app.dialog;

public interface BooleanListener {

    void onResult(boolean is);
}
