/*
 * A picker cell for one illustration: it shows an add placeholder until an image is set, then
 * either a cropping viewport for a local file or a remote image loaded by URL, with a fixed-height
 * description line below. A local bitmap is scaled to fill picContainer in one dimension and
 * placed in a vertical or horizontal scroll view, whose offset is centred after layout.
 * getCropBitmap later maps that offset back to source pixels and cuts out a region with the type's
 * aspect ratio. Clicks report the constructor's position to one OnIllustrationViewCallback.
 */
package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.ImageUtil;
import com.telvorix.mymemoir.view.AImageView;

import app.binding.IllustrationBinding;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.DeviceUtils;
import androidx.core.content.ContextCompat;


public class IllustrationView extends RelativeLayout {
    /**
     * Layout types; each picks a fixed aspect ratio for the picture area and the matching crop
     * ratio, and any other value falls back to square.
     */
    public static final int BIG_IMAGE = 1;
    public static final int MEDIUM_IMAGE = 2;
    public static final int SMALL_IMAGE = 3;
    public static final int SMALL_IMAGE_BIG = 4;

    private OnIllustrationViewCallback onIllustrationViewCallback;

    private IllustrationBinding binding;

    private Context context;

    private int type;

    /**
     * Decoded local image kept at full size for cropping; null until setImage succeeds, and null
     * again after delete.
     */
    private Bitmap sourceBitmap;

    /**
     * Source pixel size, used to convert scroll offsets back into source coordinates.
     */
    private float sourceWidth;
    private float sourceHeight;

    /**
     * picContainer size captured in setBitmap and used to centre the scrolled image.
     */
    private float picContainerWidth;
    private float picContainerHeight;

    /**
     * Laid-out size of the scrolled image, recorded in adjustScrollToCenter; getCropBitmap divides
     * by it, so it stays zero until that posted step has run.
     */
    private float displayImageWidth;
    private float displayImageHeight;

    /**
     * True while descText shows the placeholder rather than user text, so the placeholder is never
     * reported as a description.
     */
    private boolean isEmptyDesc = true;

    /**
     * Tells which scroll view holds the current bitmap: horizontal when the source is relatively
     * wider than the container, vertical otherwise.
     */
    private boolean isHorizontal;

    /**
     * Builds the view tree and wires it up; position is captured by each click listener and passed
     * unchanged to the callback.
     */
    private void init(Context context, int position, int type, int displayWidth, int displayLines) {
        this.context = context;

        this.type = type;

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(2131493085, this, false);
        addView(rootView);

        // Look up every child view; the first one missing is reported
        int missingId = 2131296410;
        TextView changeButton = (TextView) DeviceUtils.findChildViewById(2131296410, rootView);
        if (changeButton != null) {
            missingId = 2131296496;
            RelativeLayout addLayout = (RelativeLayout) DeviceUtils.findChildViewById(2131296496, rootView);
            if (addLayout != null) {
                missingId = 2131296498;
                ImageView deleteButton = (ImageView) DeviceUtils.findChildViewById(2131296498, rootView);
                if (deleteButton != null) {
                    missingId = 2131296619;
                    // This view and the one checked further down only have to exist; neither is
                    // kept in the binding.
                    if ((AImageView) DeviceUtils.findChildViewById(2131296619, rootView) != null) {
                        missingId = 2131296626;
                        RelativeLayout horizontalContainer = (RelativeLayout) DeviceUtils.findChildViewById(2131296626, rootView);
                        if (horizontalContainer != null) {
                            missingId = 2131296627;
                            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) DeviceUtils.findChildViewById(2131296627, rootView);
                            if (horizontalScrollView != null) {
                                missingId = 2131296636;
                                TextView descText = (TextView) DeviceUtils.findChildViewById(2131296636, rootView);
                                if (descText != null) {
                                    missingId = 2131296638;
                                    RelativeLayout imageLayout = (RelativeLayout) DeviceUtils.findChildViewById(2131296638, rootView);
                                    if (imageLayout != null) {
                                        missingId = 2131296837;
                                        RelativeLayout picContainer = (RelativeLayout) DeviceUtils.findChildViewById(2131296837, rootView);
                                        if (picContainer != null) {
                                            missingId = 2131296849;
                                            AImageView urlImageView = (AImageView) DeviceUtils.findChildViewById(2131296849, rootView);
                                            if (urlImageView != null) {
                                                missingId = 2131297108;
                                                if ((AImageView) DeviceUtils.findChildViewById(2131297108, rootView) != null) {
                                                    missingId = 2131297116;
                                                    RelativeLayout verticalContainer = (RelativeLayout) DeviceUtils.findChildViewById(2131297116, rootView);
                                                    if (verticalContainer != null) {
                                                        missingId = 2131297117;
                                                        InsideScrollView verticalScrollView = (InsideScrollView) DeviceUtils.findChildViewById(2131297117, rootView);
                                                        if (verticalScrollView != null) {
                                                            this.binding = new IllustrationBinding((RelativeLayout) rootView, changeButton,
                                                                    addLayout, deleteButton, horizontalContainer, horizontalScrollView,
                                                                    descText, imageLayout, picContainer, urlImageView, verticalContainer,
                                                                    verticalScrollView);

                                                            // Inflating with this view as parent, without
                                                            // attaching, still gives rootView layout params, so
                                                            // its width can be forced to the given display width
                                                            // here.
                                                            rootView.getLayoutParams().width = displayWidth;

                                                            // Equal min and max lines fix the description box at
                                                            // exactly displayLines lines, whether it holds text
                                                            // or the placeholder.
                                                            binding.descText.setMinLines(displayLines);
                                                            binding.descText.setMaxLines(displayLines);

                                                            ((ConstraintLayout.LayoutParams) binding.picContainer.getLayoutParams()).dimensionRatio = getRatioParamStringByType(type);

                                                            // Clipping to a 4dp rounded outline keeps the
                                                            // scrolled image inside rounded corners; the outline
                                                            // is rebuilt from the view's current size, so it
                                                            // follows resizes.
                                                            binding.verticalScrollView.setClipToOutline(true);
                                                            binding.verticalScrollView.setOutlineProvider(new ViewOutlineProvider() {
                                                                @Override
                                                                public void getOutline(View view, Outline outline) {
                                                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CommonUtils.dip2px(4.0F));
                                                                }
                                                            });

                                                            // Same rounded clip for the horizontal viewport,
                                                            // since only one of the two scroll views is visible
                                                            // at a time.
                                                            binding.horizontalScrollView.setClipToOutline(true);
                                                            binding.horizontalScrollView.setOutlineProvider(new ViewOutlineProvider() {
                                                                @Override
                                                                public void getOutline(View view, Outline outline) {
                                                                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), CommonUtils.dip2px(4.0F));
                                                                }
                                                            });

                                                            binding.addLayout.setOnClickListener(v -> handleAddClick(position, v));
                                                            binding.changeButton.setOnClickListener(v -> handleChangeClick(position, v));
                                                            binding.deleteButton.setOnClickListener(v -> handleDeleteClick(position, v));
                                                            binding.descText.setOnClickListener(v -> handleAddDescClick(position, v));

                                                            // Starts with the placeholder text and colour,
                                                            // leaving isEmptyDesc true.
                                                            setDesc("");
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the message names the resource of the first missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * position is an index chosen by the caller and echoed back in every callback; type selects
     * the aspect ratio.
     */
    public IllustrationView(Context context, int position, int type, int displayWidth, int displayLines) {
        super(context);
        init(context, position, type, displayWidth, displayLines);
    }

    /**
     * Height divided by width of each type's picture area, matching the ratios in
     * getRatioParamStringByType: for BIG_IMAGE, 444 / 328 = 1.3536586. getCropBitmap uses it so
     * the cut region has the same shape as the viewport.
     */
    private float getRatioByType(int type) {
        switch (type) {
            case BIG_IMAGE:
                return 1.3536586f;
            case MEDIUM_IMAGE:
                return 0.6707317f;
            case SMALL_IMAGE:
                return 1.4102564f;
            case SMALL_IMAGE_BIG:
                return 1.4038461f;
            default:
                return 1f;
        }
    }

    /**
     * ConstraintLayout ratio strings with the H prefix, so picContainer's height is derived from
     * its width: with BIG_IMAGE and a width of 328px, the height becomes 444px.
     */
    private String getRatioParamStringByType(int type) {
        switch (type) {
            case BIG_IMAGE:
                return "H, 328:444";
            case MEDIUM_IMAGE:
                return "H, 328:220";
            case SMALL_IMAGE:
                return "H, 156:220";
            case SMALL_IMAGE_BIG:
                return "H, 208:292";
            default:
                return "H, 1:1";
        }
    }

    private void handleAddClick(int p, View v) {
        if (onIllustrationViewCallback != null) {
            onIllustrationViewCallback.addIllustration(p);
        }
    }

    private void handleChangeClick(int p, View v) {
        if (onIllustrationViewCallback != null) {
            onIllustrationViewCallback.changeIllustration(p);
        }
    }

    /**
     * The view is reset only when a callback is set; the bitmap reference is dropped, not
     * recycled, so isAddNewPic turns false.
     */
    private void handleDeleteClick(int p, View v) {
        if (onIllustrationViewCallback != null) {
            onIllustrationViewCallback.onDeleteIllustration(p);
            binding.addLayout.setVisibility(View.VISIBLE);
            binding.imageLayout.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            sourceBitmap = null;
        }
    }

    private void handleAddDescClick(int p, View v) {
        if (onIllustrationViewCallback != null) {
            // Sends an empty string rather than the placeholder when no description has been
            // entered.
            onIllustrationViewCallback.addDesc(p, isEmptyDesc ? "" : binding.descText.getText().toString());
        }
    }

    /**
     * Cancels any Glide load on the URL view while that view is shown, then recycles the local
     * bitmap, ignoring any error from doing so.
     */
    public void clear() {
        if (binding.urlImageView.getVisibility() == View.VISIBLE) {
            Context context = getContext();
            RequestManager requestManager = Glide.with(context);
            AImageView urlImageView = binding.urlImageView;
            requestManager.clear(urlImageView);
        }
        if (sourceBitmap != null) {
            try {
                sourceBitmap.recycle();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Runs after the new image view is laid out, so its real size is known. Example: an image
     * 600px tall in a 400px container scrolls to (600 - 400) / 2 = 100, which shows the middle.
     */
    private void adjustScrollToCenter(AImageView imageView) {
        this.displayImageWidth = imageView.getWidth();
        this.displayImageHeight = imageView.getHeight();
        if (isHorizontal) {
            binding.horizontalScrollView.scrollTo((int) ((displayImageWidth - picContainerWidth) / 2f), 0);
        } else {
            binding.verticalScrollView.scrollTo(0, (int) ((displayImageHeight - picContainerHeight) / 2f));
        }
    }

    private void loadImage(String url) {
        // Called from a posted runnable so the URL view has its laid-out width and height to pass
        // as the target size.
        binding.urlImageView.setImage(url, binding.urlImageView.getWidth(), binding.urlImageView.getHeight());
    }

    /**
     * Expects picContainer to have been laid out, since both ratios come from its current size.
     * Example: a 300x400 container gives display 1.33, and a 1000x2000 bitmap gives 2.0, which is
     * larger. So the image is shown 300 wide and 300 * 2000 / 1000 = 600 tall in the vertical
     * scroller.
     */
    private void setBitmap(Bitmap b) {
        this.sourceBitmap = b;
        this.picContainerWidth = binding.picContainer.getWidth();
        this.picContainerHeight = binding.picContainer.getHeight();
        this.sourceWidth = b.getWidth();
        this.sourceHeight = b.getHeight();
        double display = (double) binding.picContainer.getHeight() / (double) binding.picContainer.getWidth();
        double matchSource = (double) b.getHeight() / (double) b.getWidth();

        AImageView imageView = new AImageView(context);
        ViewGroup displayView;
        LayoutParams params;
        if (matchSource > display) {
            isHorizontal = false;
            binding.verticalScrollView.setVisibility(View.VISIBLE);
            binding.horizontalScrollView.setVisibility(View.GONE);
            // Old images are removed first so each container holds just the latest bitmap.
            binding.verticalContainer.removeAllViews();
            displayView = binding.verticalContainer;

            int conteinerWidth = binding.picContainer.getMeasuredWidth();
            int picWidth = binding.picContainer.getMeasuredWidth();
            int picHeight = (picWidth * b.getHeight()) / b.getWidth();
            params = new LayoutParams(conteinerWidth, picHeight);
            imageView.setImageBitmap(b);
        } else {
            isHorizontal = true;
            binding.verticalScrollView.setVisibility(View.GONE);
            binding.horizontalScrollView.setVisibility(View.VISIBLE);
            binding.horizontalContainer.removeAllViews();
            displayView = binding.horizontalContainer;
            int picHeight = binding.picContainer.getHeight();
            // Height fills the container and width scales with the source, with integer division
            // truncating. Example: a container 220 high and a 4000x1000 bitmap give a width of
            // 880.
            int picWidth = (picHeight * b.getWidth()) / b.getHeight();
            int conteinerHeight = binding.picContainer.getHeight();
            params = new LayoutParams(picWidth, conteinerHeight);
            imageView.setImageBitmap(b);
        }
        displayView.addView(imageView, params);

        // Centring waits for the next layout pass, because the new view has no size yet.
        imageView.post(() -> adjustScrollToCenter(imageView));
    }

    /**
     * Crops the source bitmap to the part shown in the viewport: full height when scrolling
     * sideways, full width when scrolling vertically. Example: MEDIUM_IMAGE in a 328x220 container
     * with a 4000x1000 source shows an 880px-wide image centred at scrollX 276. That gives x = 276
     * / 880 * 4000 = 1254 and w = 1000 / 0.6707317 = 1490. Requires setBitmap's centring step to
     * have run.
     */
    public Bitmap getCropBitmap() {
        Bitmap resultBitmap;
        if (isHorizontal) {
            int x = (int) (binding.horizontalScrollView.getScrollX() / displayImageWidth * sourceWidth);
            int w = (int) (sourceHeight / getRatioByType(type));
            int h = (int) sourceHeight;
            resultBitmap = Bitmap.createBitmap(sourceBitmap,
                    x, 0, w, h);
        } else {
            // Mirrors the horizontal case: the scroll offset is scaled to source rows, and the
            // crop height is the source width times the type's height-to-width ratio.
            int y = (int) (binding.verticalScrollView.getScrollY() / displayImageHeight * sourceHeight);
            int w = (int) sourceWidth;
            int h = (int) (sourceWidth * getRatioByType(type));
            resultBitmap = Bitmap.createBitmap(sourceBitmap,
                    0, y, w, h);
        }

        //内存超出请求内存的压缩方式
        if (resultBitmap.getAllocationByteCount() >= (50 * 1024 * 1024)) {
            // Above the limit, the crop is re-encoded as JPEG at quality 70 and decoded again, and
            // the original crop is recycled so only the decoded copy is returned.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            Bitmap compressedBitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
            resultBitmap.recycle();
            resultBitmap = compressedBitmap;
            try {
                baos.close();
            } catch (IOException ignored) {
            }
        }
        return resultBitmap;
    }

    public String getDesc() {
        return isEmptyDesc ? "" : binding.descText.getText().toString();
    }

    /**
     * True while a bitmap decoded by setImage is held; setImageUrl does not set one, and delete
     * clears it.
     */
    public boolean isAddNewPic() {
        return sourceBitmap != null;
    }

    /**
     * Loads a local image file into the cropping viewport. The layout switches to image mode
     * before decoding, so an unreadable file leaves that mode shown with no bitmap.
     */
    public void setImage(String url) {
        binding.addLayout.setVisibility(View.GONE);
        binding.imageLayout.setVisibility(View.VISIBLE);
        binding.urlImageView.setVisibility(View.GONE);
        binding.deleteButton.setVisibility(View.VISIBLE);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;

        Bitmap b = BitmapFactory.decodeFile(url);
        if (b == null) {
            return;
        }
        //之后自己将图片旋转好
        int degree = ImageUtil.getRotationInDegrees(url);

        // The rotation reported for the file is applied before sizing, so the scroll direction and
        // the crop follow the upright image.
        if (degree > 0) {
            b = ImageUtil.rotateBitmap(degree, b);
            setBitmap(b);
        } else {
            setBitmap(b);
        }
    }

    /**
     * Shows a remote image in place of the cropping viewport; no bitmap is decoded here, so
     * getCropBitmap does not draw from this image.
     */
    public void setImageUrl(String url) {
        binding.addLayout.setVisibility(View.GONE);
        binding.imageLayout.setVisibility(View.VISIBLE);
        binding.deleteButton.setVisibility(View.VISIBLE);

        binding.verticalScrollView.setVisibility(View.GONE);
        binding.horizontalScrollView.setVisibility(View.GONE);
        binding.urlImageView.setVisibility(View.VISIBLE);

        // Posted so the URL view is measured before its size is handed to the loader.
        binding.urlImageView.post(() -> loadImage(url));
    }

    /**
     * Null or empty text shows the placeholder string in its own colour; any other text is shown
     * as entered, in the normal colour.
     */
    public void setDesc(String text) {
        if (TextUtils.isEmpty(text)) {
            isEmptyDesc = true;
            binding.descText.setText(2131755042);
            binding.descText.setTextColor(ContextCompat.getColor(context, 2131099675));
        } else {
            isEmptyDesc = false;
            binding.descText.setText(text);
            binding.descText.setTextColor(ContextCompat.getColor(context, 2131099673));
        }
    }

    public void setOnIllustrationViewCallback(OnIllustrationViewCallback onIllustrationViewCallback) {
        this.onIllustrationViewCallback = onIllustrationViewCallback;
    }

    public interface OnIllustrationViewCallback {
        void addIllustration(int pos);

        void changeIllustration(int pos);

        void onDeleteIllustration(int pos);

        void addDesc(int pos, String desc);
    }


    // Entry points for the listener and runnable classes of this package, which run the same
    // actions as the lambdas above.
    static void dispatchAddClick(IllustrationView view, int position, View widget) {
        view.handleAddClick(position, widget);
    }

    static void dispatchAddDescClick(IllustrationView view, int position, View widget) {
        view.handleAddDescClick(position, widget);
    }

    static void dispatchDeleteClick(IllustrationView view, int position, View widget) {
        view.handleDeleteClick(position, widget);
    }

    static void dispatchChangeClick(IllustrationView view, int position, View widget) {
        view.handleChangeClick(position, widget);
    }

    /**
     * Same step as the runnable posted at the end of setBitmap.
     */
    static void dispatchSetBitmapLambda(IllustrationView view, AImageView imageView) {
        view.adjustScrollToCenter(imageView);
    }

    /**
     * Same step as the runnable posted by setImageUrl.
     */
    static void dispatchImageUrlReady(IllustrationView view, String url) {
        view.loadImage(url);
    }
}
