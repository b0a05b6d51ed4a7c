/*
 * Keeps the cursor pinned to the end of the text in an EditText.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class LastInputEditText extends AppCompatEditText {

    public LastInputEditText(Context context) {
        this(context,null);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LastInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This method will be invoked when cursor position is changed.
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved; a range selection, where start and end differ, is left
        // alone so text can still be selected.
        if(selStart == selEnd){
            setSelection(getText().length());
        }
    }
}
