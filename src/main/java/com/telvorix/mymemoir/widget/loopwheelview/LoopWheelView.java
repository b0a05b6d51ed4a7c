/*
 * Fills a NumberPicker's range 0..n-1 with the given strings and wraps it round. It reports the
 * new index whenever the value changes.
 */
package com.telvorix.mymemoir.widget.loopwheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of text items that loops round; the listener hears the index it stops on.
 */
public class LoopWheelView extends NumberPicker {
    public LoopWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Keeps the picker's inner text field from taking focus and bringing up the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(List<String> items) {
        // Cleared first so that the old array is not used against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(true);
    }

    public void setListener(OnItemSelectedListener listener) {
        // The old index is dropped. Because the range starts at 0, the new index is the item's
        // position in the list.
        setOnValueChangedListener((picker, oldIndex, newIndex) -> listener.onItemSelected(newIndex));
    }
}
