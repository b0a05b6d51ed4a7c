package com.telvorix.mymemoir.widget.loopwheelview;

/**
 * Told the index of the item that a LoopWheelView stops on.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
