/*
 * A title bar with a back icon and a title, built from an inflated layout and optionally pushed
 * below the status bar. Each constructor first fills the icon, colour, title and immersive fields,
 * either from styled attributes or from built-in defaults, and then calls init. init reads those
 * fields while building the views. The setters change the views afterwards and need init to have
 * completed.
 */
package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.CommonUtils;

import app.binding.FrameIconBinding;

import app.api.DeviceUtils;
import androidx.core.content.ContextCompat;


public class ImmersiveToolbar extends FrameLayout {

    private FrameIconBinding binding;

    private int mBackIconDrawableId;
    private int mTitleTextColorId;
    private boolean isImmersive;
    private String mTitleText;

    public ImmersiveToolbar(Context context) {
        // Passing null attributes takes the defaults branch of the two-argument constructor:
        // immersive, the default icon and colour, and no title.
        this(context, null);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131493086, this, false);
        addView(rootView);

        int missingId = 2131297076;
        ImageView backButton = (ImageView) DeviceUtils.findChildViewById(2131297076, rootView);
        if (backButton != null) {
            missingId = 2131297077;
            RelativeLayout toolbarLayout = (RelativeLayout) DeviceUtils.findChildViewById(2131297077, rootView);
            if (toolbarLayout != null) {
                FrameLayout rootLayout = (FrameLayout) rootView;
                // The title lookup's id is assigned to missingId only after this check fails, just
                // before the throw.
                TextView titleView = (TextView) DeviceUtils.findChildViewById(2131297080, rootView);
                if (titleView != null) {
                    this.binding = new FrameIconBinding(rootLayout, backButton, toolbarLayout, titleView);

                    // Immersive mode adds the status bar height as a top margin so the toolbar
                    // content sits below the status bar.
                    if (isImmersive) {
                        ((ViewGroup.MarginLayoutParams) toolbarLayout.getLayoutParams())
                                .topMargin = CommonUtils.getStatusBarHeight(context);
                    }

                    // Without a title attribute, the layout's own title text stays in place.
                    if(!TextUtils.isEmpty(mTitleText)){
                        binding.titleView.setText(mTitleText);
                    }

                    binding.backButton.setImageResource(mBackIconDrawableId);
                    binding.titleView.setTextColor(ContextCompat.getColor(context,mTitleTextColorId));
                    return;
                }
                missingId = 2131297080;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    public ImmersiveToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            // Attribute indexes follow the styleable: 0 is the back icon, 1 the immersive flag
            // (defaulting to true), 2 the title colour and 3 the title text.
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.quadAttrs, 0, 0);
            try {
                isImmersive = array.getBoolean(1, true);

                mBackIconDrawableId = array.getResourceId(0, 2131230881);
                mTitleTextColorId = array.getResourceId(2, 2131099766);
                mTitleText = array.getString(3);
            } finally {
                // Recycling in finally returns the array even if a read throws.
                array.recycle();
            }
        }else {
            mBackIconDrawableId = 2131230881;
            mTitleTextColorId = 2131099766;
            isImmersive = true;
        }
        // Must run after the fields are set, since init applies them to the views.
        init(context);
    }

    /**
     * Updates both the stored id and the icon shown.
     */
    public void setBackIcon(int resId){
        this.mBackIconDrawableId = resId;
        binding.backButton.setImageResource(resId);
    }

    public void setOnBackClickListener(View.OnClickListener listener){
        binding.backButton.setOnClickListener(listener);
    }

    public void setTitle(String title){
        binding.titleView.setText(title);
    }

}
