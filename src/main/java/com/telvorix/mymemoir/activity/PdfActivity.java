/*
 * Displays a PDF as a pager of rendered pages, with a horizontal thumbnail strip. onCreate reads
 * the URL, order ID and title from the intent, sizes a bitmap cache from the heap limit and sets
 * up adapters and listeners. It then either loads the URL directly or first asks the API for it by
 * order ID. Loading runs on a single-thread executor with a main-looper Handler, and
 * renderPageToBitmap turns a page into a half-size bitmap. onDestroy undoes it all: the listener,
 * pending requests, the executor, handler callbacks, cached bitmaps and the local PDF file.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.BitmapSizeCache;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.PdfClickListener;
import app.memoir.ui.PdfPageListener;
import app.memoir.ui.PdfPagerAdapter;
import app.memoir.ui.ResponseCallback;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.StringResultResponse;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.VerticalDividerItemDecoration;

import task.PdfLoadRunnable;

import app.binding.PdfBinding;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.api.DeviceUtils;
import app.api.ApiServiceProvider;

import app.net.ApiClient;

import retrofit2.Call;

/**
 * PDF展示
 */
public class PdfActivity extends BaseActivity<PdfBinding> {
    public static final int INITIAL_VALUE = 0;

    public BitmapSizeCache bitmapCache;
    public ExecutorService executor;
    public Handler mainHandler;
    public String pdfUrl;
    public String orderId;
    public String pdfTitle;
    public String localPdfPath;
    public PdfPagerAdapter pageAdapter;
    public ContentListAdapter thumbnailAdapter;
    public int screenWidth;
    /**
     * Object.toString includes the instance's hash code. The tag therefore ties network requests
     * to this activity instance, and onDestroy cancels only those.
     */
    public final String requestTag = toString();
    /**
     * One instance serves four views in onCreate. The toolbar navigation gets a separate instance
     * built with 1.
     */
    public final PdfClickListener pageClickListener = new PdfClickListener(this, 0);
    public final PdfPageListener pageChangeListener = new PdfPageListener(this);

    /**
     * Renders a page at targetWidth, keeping the page's aspect ratio, closes the page, and returns
     * a copy scaled to half size. Example: a 612x792 page at targetWidth 1080 gives a height of
     * (int)((792*1080)/612) = 1397, so the bitmap is 1080x1397, and after scaling it is roughly
     * 540x699. The height product is computed in int before the cast to float. The page is closed
     * here, so callers must not use it afterwards.
     */
    public static Bitmap renderPageToBitmap(PdfRenderer.Page page, int targetWidth) {
        // 计算等比例高度
        Bitmap bitmap = Bitmap.createBitmap(targetWidth,
                (int) ((float) (page.getHeight() * targetWidth) / page.getWidth()),
                Bitmap.Config.ARGB_8888);
        // With a null clip and a null transform, the whole page is scaled to fill the bitmap.
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();

        Matrix m = new Matrix();
        m.setScale(0.5f, 0.5f);
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap,
                0, 0,
                bitmap.getWidth(), bitmap.getHeight(),
                m, true);

        // A non-identity matrix makes createBitmap return a new bitmap. Recycling the full-size
        // source therefore frees its pixels without touching the returned copy.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return scaledBitmap;
    }

    /**
     * Creates a fresh executor and handler on every call, even for an empty url, and submits the
     * load task only when url has text. onDestroy shuts down and clears whichever pair was created
     * last.
     */
    public final void loadPdf(String url) {
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        if (!TextUtils.isEmpty(url)) {
            executor.execute(new PdfLoadRunnable(this, 5, url));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);
        pdfUrl = getIntent().getStringExtra("extra_pdf_url");
        orderId = getIntent().getStringExtra("extra_order_id");
        pdfTitle = getIntent().getStringExtra("extra_pdf_title");
        // One sixth of the heap limit becomes the cache capacity. For example, a 268,435,456-byte
        // limit gives 44,739,242.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 6);
        bitmapCache = new BitmapSizeCache(cacheSize);
        // Element 0 of the returned metrics array is stored as screenWidth.
        screenWidth = CommonUtils.getScreenDisplayMetrics(this)[0];

        ((PdfBinding) binding).toolbar.setNavigationOnClickListener(new PdfClickListener(this, 1));

        ((PdfBinding) binding).titleText.setText(pdfTitle);
        pageAdapter = new PdfPagerAdapter(this, getSupportFragmentManager());
        ((PdfBinding) binding).pager.setAdapter(pageAdapter);
        ((PdfBinding) binding).thumbnailList
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((PdfBinding) binding).thumbnailList.addItemDecoration(
                new VerticalDividerItemDecoration.Builder(this)
                        .color(Color.TRANSPARENT)
                        .size(CommonUtils.dip2px(12.0f))
                        .build()
        );
        thumbnailAdapter = new ContentListAdapter(this);
        ((PdfBinding) binding).thumbnailList.setAdapter(thumbnailAdapter);
        ((PdfBinding) binding).actionImage.setOnClickListener(pageClickListener);
        ((PdfBinding) binding).imageView.setOnClickListener(pageClickListener);
        ((PdfBinding) binding).shareButton.setOnClickListener(pageClickListener);
        ((PdfBinding) binding).menuButton.setOnClickListener(pageClickListener);
        ((PdfBinding) binding).pager.addOnPageChangeListener(pageChangeListener);
        // With a URL from the intent, the PDF loads immediately. Otherwise the URL is requested by
        // orderId, and that request is tagged with requestTag so onDestroy can cancel it.
        if (!TextUtils.isEmpty(pdfUrl)) {
            loadPdf(pdfUrl);
        } else {
            Call<StringResultResponse> call = ApiServiceProvider.getService().getPdfUrl(new OrderIdRequest(orderId));
            ApiClient.getInstance().enqueue(call, new ResponseCallback(14, this), requestTag);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((PdfBinding) binding).pager.removeOnPageChangeListener(pageChangeListener);
        // Cancels any request enqueued under requestTag, such as the URL lookup from onCreate.
        ApiClient.getInstance().cancelRequests(requestTag);
        if (executor != null) {
            // shutdown stops the executor from accepting new tasks. A task already running is not
            // interrupted.
            executor.shutdown();
        }
        if (mainHandler != null) {
            // A null token removes every pending callback and message on this handler, so nothing
            // posted to it runs after destruction.
            mainHandler.removeCallbacksAndMessages(null);
        }

        // Cache keys are page indices from 0 to getCount()-1. Each cached bitmap found is recycled
        // unless it was already recycled.
        for (int i = 0; i < pageAdapter.getCount(); i++) {
            Bitmap bmp = (Bitmap) bitmapCache.get(i);
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }

        // The local file is removed only when a path has been set, so the copy does not outlive
        // the screen.
        if (!TextUtils.isEmpty(localPdfPath)) {
            File cacheFile = new File(localPdfPath);
            if (cacheFile.exists()) {
                cacheFile.delete();
            }
        }
    }

    @Override
    public final PdfBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492926, null, false);
        // i tracks the ID being resolved, so the exception names the first missing view. Three
        // lookups here only check for presence and are not passed to PdfBinding.
        int i = 2131296390;
        if ((ConstraintLayout) DeviceUtils.findChildViewById(2131296390, view) != null) {
            i = 2131296509;
            ViewPager pager = (ViewPager) DeviceUtils.findChildViewById(2131296509, view);
            if (pager != null) {
                i = 2131296520;
                if (DeviceUtils.findChildViewById(2131296520, view) != null) {
                    i = 2131296771;
                    ImageView view1 = (ImageView) DeviceUtils.findChildViewById(2131296771, view);
                    if (view1 != null) {
                        i = 2131296808;
                        if ((ConstraintLayout) DeviceUtils.findChildViewById(2131296808, view) != null) {
                            i = 2131296810;
                            TextView view2 = (TextView) DeviceUtils.findChildViewById(2131296810, view);
                            if (view2 != null) {
                                i = 2131296828;
                                Group group = (Group) DeviceUtils.findChildViewById(2131296828, view);
                                if (group != null) {
                                    i = 2131296852;
                                    RecyclerView view3 = (RecyclerView) DeviceUtils.findChildViewById(2131296852, view);
                                    if (view3 != null) {
                                        i = 2131296854;
                                        ImageView view4 = (ImageView) DeviceUtils.findChildViewById(2131296854, view);
                                        if (view4 != null) {
                                            i = 2131296861;
                                            ProgressBar bar = (ProgressBar) DeviceUtils.findChildViewById(2131296861, view);
                                            if (bar != null) {
                                                i = 2131296920;
                                                TextView view5 = (TextView) DeviceUtils.findChildViewById(2131296920, view);
                                                if (view5 != null) {
                                                    i = 2131296967;
                                                    TextView view6 = (TextView) DeviceUtils.findChildViewById(2131296967, view);
                                                    if (view6 != null) {
                                                        i = 2131297073;
                                                        TextView view7 = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                                                        if (view7 != null) {
                                                            i = 2131297075;
                                                            Toolbar toolbar = (Toolbar) DeviceUtils.findChildViewById(2131297075, view);
                                                            if (toolbar != null) {
                                                                // The root is cast to ConstraintLayout. Twelve views
                                                                // go to the binding in the order its constructor
                                                                // declares.
                                                                return new PdfBinding((ConstraintLayout) view, pager,
                                                                        view1, view2, group, view3, view4, bar, view5,
                                                                        view6, view7, toolbar);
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
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
