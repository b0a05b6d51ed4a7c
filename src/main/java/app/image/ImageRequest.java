/*
 * Builds one Glide request per call for a single ImageView that is fixed at construction. Each
 * load method turns its source (URL string, Uri, file path or resource id) into a RequestBuilder
 * and passes it to loadRequest. loadRequest then adds the placeholder, an optional size override,
 * the scaling and the disk cache strategy, and starts the load into the view.
 */
package app.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.mymemoir.image.ImageLoader;

import java.io.File;

/**
 * Loads images into one view through Glide, with its placeholder and disk cache, at a given size
 * (-1 keeps the view's) and scaling.
 */
public final class ImageRequest {
    /**
     * Obtained once from Glide for the constructor's context, and every load method starts its
     * request from it.
     */
    public final RequestManager requestManager;
    private final ImageView view;
    /**
     * Null means no placeholder, and loadRequest then skips that step.
     */
    private final Integer placeholder;
    private final DiskCacheStrategy cacheStrategy;

    public ImageRequest(Context context, ImageView view, Integer placeholder, DiskCacheStrategy cacheStrategy) {
        this.requestManager = Glide.with(context);
        this.view = view;
        this.placeholder = placeholder;
        this.cacheStrategy = cacheStrategy;
    }

    public void loadUrl(String url, int width, int height, ImageLoader.ImageShape shape, ImageLoader.ImageFilter filter,
            ImageLoader.ImageScale scale) {
        loadRequest(requestManager.load(url), width, height, shape, filter, scale);
    }

    public void loadUri(Uri uri, int width, int height, ImageLoader.ImageShape shape, ImageLoader.ImageFilter filter,
            ImageLoader.ImageScale scale) {
        loadRequest(requestManager.load(uri), width, height, shape, filter, scale);
    }

    public void loadFile(String path, int width, int height, ImageLoader.ImageShape shape, ImageLoader.ImageFilter filter,
            ImageLoader.ImageScale scale) {
        loadRequest(requestManager.load(new File(path)), width, height, shape, filter, scale);
    }

    public void loadResource(int resId, ImageLoader.ImageShape shape, ImageLoader.ImageFilter filter, ImageLoader.ImageScale scale) {
        // Passes -1 for both sizes, so loadRequest sets no override and the view's own size
        // decides.
        loadRequest(requestManager.load(resId), -1, -1, shape, filter, scale);
    }

    public void loadRequest(RequestBuilder request, int width, int height, ImageLoader.ImageShape shape,
            ImageLoader.ImageFilter filter, ImageLoader.ImageScale scale) {
        if (placeholder != null) {
            request = (RequestBuilder) request.placeholder(placeholder);
        }
        // Both sides must be positive to override the size; for example, 300x0 or -1x-1 leave the
        // size to the view.
        if (width > 0 && height > 0) {
            request = (RequestBuilder) request.override(width, height);
        }
        // Any scale other than FIT_CENTER, including null, falls through to centerCrop.
        request = (RequestBuilder) (scale == ImageLoader.ImageScale.FIT_CENTER ? request.fitCenter() : request.centerCrop());
        ((RequestBuilder) request.diskCacheStrategy(cacheStrategy)).into(view);
    }
}
