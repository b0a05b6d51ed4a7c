/*
 * One-method callback that reports progress as an int.
 */
package app.net;

public interface IntListener {
    void onProgress(int progress);
}
