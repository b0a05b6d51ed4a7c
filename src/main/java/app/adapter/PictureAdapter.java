/*
 * Draws a grid of picture thumbnails from pictures. When showCamera is true, position 0 is a
 * separate add-picture cell that takes the place of pictures.get(0), so every thumbnail's position
 * still equals its list index. Thumbnails are loaded square at thumbSize into iconTwo, and
 * iconOne's selected state mirrors the item's isSelected flag. Every tap goes through
 * PictureClickListener to listener.l with the list item and its position.
 */
package app.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.DeviceUtils;
import app.core.ActivityStack;
import app.binding.DualIconBinding;
import app.binding.RootBinding;
import app.image.ImageRequest;
import app.image.config.ImageDefaultsHolder;

import com.google.android.material.datepicker.j_2;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.image.ImageLoader;
import com.telvorix.mymemoir.retrofit.bean.PictureItem;
import com.telvorix.mymemoir.utils.CommonUtils;

import java.util.List;

public final class PictureAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Thumbnail edge in pixels: element 0 of the screen metrics minus 6 dp, divided by 4. If that
     * element is 1080 and 6 dp is 18 px, (1080 - 18) / 4 gives 265, because integer division drops
     * the half.
     */
    public final int thumbSize;
    public final boolean showCamera; // 为 true 时首个条目使用单独的布局
    public List<PictureItem> pictures;
    /**
     * When it is null, taps are ignored.
     */
    public j_2 listener;

    public PictureAdapter(Context c, boolean showCamera) {
        this.context = c;
        this.showCamera = showCamera;
        // Computed once, from the activity on top of ActivityStack when the adapter is built;
        // later size changes do not update the final field.
        this.thumbSize = (CommonUtils.getScreenDisplayMetrics(ActivityStack.getInstance().currentActivity())[0]
                - CommonUtils.dip2px(6.0F)) / 4;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return pictures != null ? pictures.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only with showCamera, gets type 0; everything else, including
        // position 0 without showCamera, is a thumbnail.
        return (position == 0 && showCamera) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.root, parent, false);
            if (rootView == null) {
                throw new NullPointerException("rootView");
            }
            // The cast requires the root layout's top view to be a ConstraintLayout.
            return new AddPictureViewHolder(new RootBinding((ConstraintLayout) rootView));
        }
        // dual_icon must contain both icon_one and icon_two; a missing one throws
        // NullPointerException naming its resource.
        View rootView = LayoutInflater.from(context).inflate(R.layout.dual_icon, parent, false);
        int id = R.id.icon_one;
        ImageView iconOne = (ImageView) DeviceUtils.findChildViewById(id, rootView);
        if (iconOne == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        id = R.id.icon_two;
        ImageView iconTwo = (ImageView) DeviceUtils.findChildViewById(id, rootView);
        if (iconTwo == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout rootView3 = (ConstraintLayout) rootView;
        return new PictureViewHolder(new DualIconBinding(rootView3, iconOne, iconTwo));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View root;
        View.OnClickListener listener;
        // Dispatches on the holder's class, which matches the view type onCreateViewHolder chose.
        if (holder instanceof AddPictureViewHolder) {
            root = ((RootBinding) ((AddPictureViewHolder) holder).binding).rootView;
            // The add cell also reports pictures.get(position), since PictureClickListener treats
            // tags 0 and 1 the same.
            listener = new PictureClickListener(this, position, 0);
        } else {
            // pictures is non-null here because getItemCount returns 0 for a null list, so no
            // holder is bound.
            PictureItem picture = pictures.get(position);
            PictureViewHolder binding = (PictureViewHolder) holder;

            // The image goes into iconTwo, and iconOne serves only as the selection marker set
            // below.
            ImageRequest request = new ImageRequest(context,
                    ((DualIconBinding) binding.binding).iconTwo, null, ImageDefaultsHolder.defaults);
            final int size = thumbSize;
            // Android 9 (API 28) and lower load from filePath, newer versions from uri, so each
            // item needs the field used by the running version.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                request.loadFile(picture.filePath, size, size, ImageLoader.ImageShape.NORMAL,
                        ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP);
            } else {
                request.loadUri(picture.uri, size, size, ImageLoader.ImageShape.NORMAL,
                        ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.CENTER_CROP);
            }
            ((DualIconBinding) binding.binding).iconOne.setSelected(pictures.get(position).isSelected);
            root = ((DualIconBinding) binding.binding).root;
            listener = new PictureClickListener(this, position, 1);
        }
        // The listener is replaced on every bind, so a recycled cell always reports its current
        // position.
        root.setOnClickListener(listener);
    }
}
