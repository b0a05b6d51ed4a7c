/*
 * Wraps an AppCompatImageView so callers can set an image from a string (a file, content or web
 * address), a resource id, or a top-cropped bitmap. Construction builds one ImageRequest tied to
 * this view, its placeholder and shared defaults. The setImage overloads choose a loading path
 * from the string's scheme and hand the work to that request object, while loadCutHeightImage goes
 * straight to Glide. When construction is skipped, in edit mode or under a finishing Activity, the
 * request object stays null and the setImage calls that need it do nothing.
 */
package com.telvorix.mymemoir.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.image.ImageLoader;

import imageloader.ImageCallback;
import app.image.ImageRequest;
import app.image.config.ImageDefaultsHolder;

import java.io.File;

public class AImageView extends AppCompatImageView {

    /**
     * Null until init builds it; every setImage overload returns early on null, except the
     * empty-string clear, which runs first.
     */
    private ImageRequest mLoader;

    private Context context;

    /**
     * Stays null when the view is built without attributes, and then null is passed to the request
     * object as the placeholder.
     */
    private Integer placeHolderId;


    public AImageView(Context context) {
        this(context, null);
    }

    public AImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // No loader is built in the layout editor or when the host Activity is already finishing,
        // which leaves mLoader null.
        if (isInEditMode()) return;
        if (getContext() != null
                && (!(getContext() instanceof Activity)
                || !((Activity) getContext()).isFinishing())) {
            if (attrs != null) {
                // Reads the placeholder from attribute index 0, falling back to a fixed resource
                // id; recycle runs in finally, so the TypedArray is released even if reading
                // throws.
                TypedArray singleAttrs
                        = context.getTheme().obtainStyledAttributes(
                        attrs, R.styleable.singleAttrs, 0, 0);
                try {
                    placeHolderId
                            = singleAttrs.getResourceId(0, 2131100482);
                } finally {
                    singleAttrs.recycle();
                }
            }
            mLoader = new ImageRequest(getContext(), this, placeHolderId, ImageDefaultsHolder.defaults);
            this.context = context;
        }
    }


    public void setImage(final String uriStr) {
        setImage(uriStr, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP, null);
    }

    public void setImage(final String uriStr, int w, int h) {
        if (mLoader == null) return;
        mLoader.loadUrl(uriStr, w, h, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP);
    }

    public void setImage(final String uriStr, ImageLoader.ImageShape imageShape) {
        setImage(uriStr, imageShape, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP, null);
    }

    public void setImage(String uriStr, ImageLoader.ImageShape imageShape,
                         ImageLoader.ImageFilter filter, ImageLoader.ImageScale scaleType, ImageCallback callback) {
        if (TextUtils.isEmpty(uriStr)) {
            //uriStr is null or empty: clear this view's load.
            Glide.with(getContext()).clear(this);

            return;
        }
        if (mLoader == null) return;
        if (URLUtil.isFileUrl(uriStr)) {
            String uriStr2 = uriStr.substring(7);
            File file = new File(uriStr2);
            DrawableCrossFadeFactory fadeFactory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            RequestBuilder request = mLoader.requestManager.load(file);
            DrawableTransitionOptions options = DrawableTransitionOptions.with(fadeFactory);

            request = request.transition(options);

            //non-support the callback with the file request now.
            mLoader.loadRequest(request, -1, -1, imageShape, filter, scaleType);
        } else if (URLUtil.isContentUrl(uriStr)) {
            // Content addresses are parsed and passed on as a Uri rather than as a string.
            Uri uri = Uri.parse(uriStr);
            mLoader.loadUri(uri,-1,-1,imageShape, filter, scaleType);
        } else {
            String tempUrl = uriStr;
            if (uriStr.startsWith("//")) {
                //the web url might come in without a scheme, as "//host/path"
                tempUrl = "https:" + uriStr;
            }
            // Only http and https addresses load; any other string, such as a bare path, falls
            // through and the view keeps whatever it already showed.
            if (URLUtil.isHttpUrl(tempUrl) || URLUtil.isHttpsUrl(tempUrl)) {
                mLoader.loadUrl(tempUrl, -1, -1, imageShape, filter, scaleType);
            }
        }

    }


    /**
     * The resource overloads use the same defaults as the single-string setImage: normal shape, no
     * filter and center crop.
     */
    public void setImage(int resId) {
        if (mLoader == null)
            return;

        mLoader.loadResource(resId, ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP);
    }

    public void setImage(int resId, ImageLoader.ImageShape imageShape) {
        if (mLoader == null)
            return;

        mLoader.loadResource(resId, imageShape, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP);
    }

    /**
     * Bypasses the request object, so it runs even when mLoader is null, and it uses the context
     * passed in rather than the stored one.
     */
    public void loadCutHeightImage(Context context, int width, int height, int resID) {
        // loads the resource as a bitmap and shows only its top part, cut to the width/height ratio
        RequestBuilder request = Glide
                .with(context)
                .asBitmap()
                .load(resID);
        request.into(
                        new SimpleTarget() {
                            @Override
                            public void onResourceReady(Object resource, Transition transition) {
                                if (resource instanceof Bitmap) {
                                    Bitmap bitmap = (Bitmap) resource;
                                    // Keeps the target aspect ratio at the bitmap's full width: a
                                    // 1000-pixel-wide bitmap with width 100 and height 50 gives
                                    // 500 rows, clamped to the bitmap's height if it is shorter,
                                    // and the crop always starts at the top edge.
                                    int cutHeight = bitmap.getWidth() * height / width;
                                    if (cutHeight > bitmap.getHeight()) {
                                        cutHeight = bitmap.getHeight();
                                    }
                                    Bitmap cutBitmap =
                                            Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), cutHeight);
                                    AImageView.this.setImageBitmap(cutBitmap);

                                }

                            }
                        });
    }

}
