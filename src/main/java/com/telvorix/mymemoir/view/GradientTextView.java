/*
 * Paints a TextView's text with a two-colour linear gradient that runs top to bottom or left to
 * right across the view. The constructor stores the colours as resource ids, and onLayout resolves
 * them when it puts the shader on the text paint.
 */
package com.telvorix.mymemoir.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvorix.mymemoir.R;
import androidx.core.content.ContextCompat;

public class GradientTextView extends AppCompatTextView {

    private boolean isVertical;
    private int startColor;
    private int endColor;

    private Shader.TileMode mode = Shader.TileMode.CLAMP;

    private Context context;

    public GradientTextView(Context context) {
        this(context,null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if(isInEditMode()) return;

        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.tripleAttrs);
            try {
                isVertical = a.getBoolean(1, false);
                startColor = a.getResourceId(2, 2131099766);
                endColor = a.getResourceId(0, 2131099766);
            } finally {
                a.recycle();
            }
        }else{
            // Without attributes the gradient is vertical, while with attributes the flag defaults
            // to horizontal.
            isVertical = true;
            startColor = 2131099766;
            endColor = 2131099766;
        }

    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // The shader is rebuilt only when the bounds change, because its end point depends on the
        // current width or height; CLAMP keeps the end colours beyond that span.
        if(changed){

            Paint paint = getPaint();

            Shader shader =new LinearGradient(0,0,isVertical? 0: getWidth(),isVertical? getHeight() : 0,
                    ContextCompat.getColor(context,startColor),
                    ContextCompat.getColor(context,endColor),mode);

            paint.setShader(shader);
        }
    }
}
