/*
 * A single-method callback that gives its listener one integer position.
 */
package app.adapter;

public interface OnPositionSelectedListener {
    void onPositionSelected(int position);
}
