/*
 * Runs on a worker thread for a PdfActivity. It copies the download into a new cache file, records
 * its path and opens a PdfRenderer on it. The UI update is posted to activity.mainHandler because
 * views may only be touched on the main thread. Any failure inside the try, from the URL to the
 * renderer, hides the progress bar and shows a toast instead.
 */
package task;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;

import app.binding.PdfBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.utils.ToastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Work run on a screen's executor; kind picks it. 5 downloads the PDF at value into the cache
 * folder, opens it, and on the main thread hands it to the page and thumbnail lists.
 */
public final class PdfLoadRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public PdfLoadRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // Every kind except 5 does nothing here.
        if (kind != 5) {
            return;
        }
        PdfActivity activity = (PdfActivity) target;
        // The millisecond timestamp gives each download its own file name, so earlier downloads
        // are not overwritten.
        File file = new File(activity.getCacheDir(), "memoir_" + System.currentTimeMillis() + ".pdf");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL((String) value).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream and otherwise at least 1 for a
                // non-empty buffer, so the loop stops only at the end.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // try-with-resources closes both streams before this finally disconnects.
                connection.disconnect();
            }
            // Set only after the copy has finished without error.
            activity.localPdfPath = file.getPath();
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            activity.mainHandler.post(() -> {
                PdfBinding binding = (PdfBinding) activity.binding;
                activity.pageAdapter.renderer = renderer;
                activity.pageAdapter.notifyDataSetChanged();
                activity.thumbnailAdapter.source = renderer;
                activity.thumbnailAdapter.notifyDataSetChanged();
                binding.bar.setVisibility(View.GONE);
                // The page label starts at page 1 of the renderer's page count, for example 1 of
                // 12.
                binding.textPageNumber.setText(activity.getString(R.string.text_page_number_and_total, 1, renderer.getPageCount()));
            });
        } catch (Throwable e) {
            // Without a renderer for the file (or without the file) the pages stay empty.
            activity.mainHandler.post(() -> {
                ((PdfBinding) activity.binding).bar.setVisibility(View.GONE);
                ToastManager.showToast(activity, "网络请求失败，请稍后重试。");
            });
        }
    }
}
