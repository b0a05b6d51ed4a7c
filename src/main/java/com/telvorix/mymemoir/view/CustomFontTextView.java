/*
 * Sets a typeface read from the app assets under fonts/, using the name given in the layout
 * attributes, either at once or on a background thread. On the background path the loaded Typeface
 * is stored in a field and a message is then posted. The handler holds the view weakly and applies
 * that field when the message arrives.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvorix.mymemoir.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CustomFontTextView extends AppCompatTextView {

    private TypefaceHandler mHandler;

    private Typeface mTypeface;


    public CustomFontTextView(Context context) {
        super(context,null);
        init(null);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs){
        if(isInEditMode()) return;

        if(attrs != null) {
            // Index 0 is the font file name and index 1 picks the synchronous path; without a name
            // nothing changes and the default typeface stays.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.pairAttrs);
            final String fontName = a.getString(0);
            boolean isDirect = a.getBoolean(1,false);
            if(fontName != null){
                if(isDirect) {
                    setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName));
                }else{
                    // Handler() binds to the Looper of the constructing thread, so the typeface is
                    // applied there, normally the UI thread, and not on the executor.
                    mHandler = new TypefaceHandler(this);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            mTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fontName);
                            mHandler.sendMessage(Message.obtain());
                        }
                    });
                    // shutdown lets the queued task finish and then ends the one-off thread, so no
                    // executor is left running after the load.
                    executor.shutdown();
                }
            }
            a.recycle();
        }
    }


    public static class TypefaceHandler extends Handler{

        /**
         * Held weakly so that a view dropped before the font loads can be collected; the message
         * is then ignored.
         */
        private WeakReference<CustomFontTextView> reference;

        public TypefaceHandler(CustomFontTextView v){
            reference = new WeakReference<>(v);
        }

        @Override
        public void handleMessage(Message msg) {
            CustomFontTextView v = reference.get();
            if(v != null){
                v.setTypeface(v.mTypeface);
            }
        }
    }
}
