/*
 * Handles the PDF viewer's buttons. With mode 0, the arrow buttons page the ViewPager, download
 * copies the local PDF into the public Downloads folder, and share hands it to another app through
 * a FileProvider URI; any other mode closes the activity. All actions read the pager, local file
 * path, title and order id from the shared PdfActivity.
 */
package app.memoir.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.binding.PdfBinding;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.utils.ToastManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PdfClickListener implements View.OnClickListener {

    public final int mode;
    public final PdfActivity activity;

    public PdfClickListener(PdfActivity pdfActivity, int mode) {
        this.mode = mode;
        this.activity = pdfActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                int initialValue = PdfActivity.INITIAL_VALUE;
                int targetItem = 0;
                // Only the arrow buttons reach the paging code at the end; share and download each
                // return early from their own branches.
                if (view.getId() == R.id.iv_right) {
                    // The target is one page past the current one; ViewPager clamps it, so
                    // pressing right on the last page stays there.
                    targetItem = (((PdfBinding) this.activity.binding).pager.getCurrentItem() + 1);
                } else if (view.getId() == R.id.iv_left) {
                    targetItem = (((PdfBinding) this.activity.binding).pager.getCurrentItem() - 1);
                } else {
                    if (view.getId() != R.id.iv_share) {
                        if (view.getId() == R.id.iv_download) {
                            try (FileInputStream fis = new FileInputStream(this.activity.localPdfPath)) {
                                File storageDir =
                                        Environment.getExternalStoragePublicDirectory(
                                                Environment.DIRECTORY_DOWNLOADS
                                        );
                                if (!storageDir.exists()) {
                                    storageDir.mkdirs();
                                }
                                // The name uses the PDF title, falling back to the order id when
                                // the title is null or empty, and an existing file of that name is
                                // overwritten because FileOutputStream truncates it.
                                File target = new File(
                                        storageDir,
                                        "凡史记_" + (TextUtils.isEmpty(this.activity.pdfTitle)
                                                ? this.activity.orderId
                                                : this.activity.pdfTitle) + ".pdf"
                                );
                                if (!target.exists()) {
                                    target.createNewFile();
                                }
                                try (FileOutputStream fos = new FileOutputStream(target)) {

                                    byte[] buffer = new byte[1024 * 10];
                                    int n;

                                    // Copies in 10 KB chunks until read returns -1 at end of file;
                                    // both streams are closed by try-with-resources, even when an
                                    // exception interrupts the copy.
                                    while ((n = fis.read(buffer)) > 0) {
                                        fos.write(buffer, 0, n);
                                    }
                                }
                            } catch (IOException e) {
                                // Copy failures are reported and return early, so the success
                                // toast appears only after a completed copy.
                                ToastManager.showToast(this.activity, "下载失败");
                                return;
                            }
                            ToastManager.showToast(this.activity, R.string.toast_download_success);
                        }
                        return;
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    // The authority is the package name plus .fileprovider and must match a
                    // FileProvider declared for the app, and the file must lie under its
                    // configured paths or getUriForFile throws IllegalArgumentException.
                    Uri pdfUri = FileProvider.getUriForFile(
                            this.activity, this.activity.getPackageName() + ".fileprovider",
                            new File(this.activity.localPdfPath)
                    );
                    share.setType("application/pdf");
                    share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    // Grants the receiving app read access to the content URI; the intent is
                    // started directly, without a chooser.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.activity.startActivity(share);
                    return;
                }
                ViewPager viewPager = ((PdfBinding) this.activity.binding).pager;
                viewPager.setCurrentItem(targetItem, true);
                return;
            }
            default: {
                int initialValue = PdfActivity.INITIAL_VALUE;
                this.activity.finish();
                return;
            }
        }
    }
}
