/*
 * Keeps the PDF viewer in step with its pager. When a scroll settles, pages within three of the
 * current one that are missing from the activity's bitmap cache are rendered into it. On each page
 * selection it updates the page counter and highlights and centres the matching thumbnail.
 */
package app.memoir.ui;

import app.binding.PdfBinding;
import androidx.viewpager.widget.ViewPager;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.utils.ViewUtils;
import android.graphics.Bitmap;

public final class PdfPageListener implements ViewPager.OnPageChangeListener {
    public final PdfActivity activity;

    public PdfPageListener(PdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 当用户停止滑动后，进行缓存处理
        if (state == 0) {
            // Works from the pager's current item, not from a position passed in, since this
            // callback only receives a state.
            int curPosition = ((PdfBinding) activity.binding).pager.getCurrentItem();
            // 缓存前后三页
            for (int i = curPosition - 3; i <= curPosition + 3; i++) {
                // Skips indexes outside the document. For example, current page 1 gives the range
                // -2 to 4, and only 0 to 4 are kept.
                if (i < 0 || i >= activity.pageAdapter.getCount()) {
                    continue;
                }
                Bitmap cachedBitmap = (Bitmap) activity.bitmapCache.get(i);
                if (cachedBitmap == null) {
                    // Only pages missing from the cache are rendered, so repeated idle states
                    // reuse earlier bitmaps.
                    Bitmap bitmap = PdfActivity.renderPageToBitmap(activity.pageAdapter.renderer.openPage(i), activity.screenWidth);
                    activity.bitmapCache.put(i, bitmap);
                }
            }
        }
    }

    @Override
    public final void onPageSelected(int position) {
        PdfBinding binding = (PdfBinding) activity.binding;
        // Position counts from 0, so the counter shows position + 1 of the adapter's page count.
        binding.textPageNumber.setText(activity.getString(R.string.text_page_number_and_total
                , position + 1
                , activity.pageAdapter.getCount()));
        // Stores the selection and then refreshes the whole thumbnail list so the highlight moves.
        activity.thumbnailAdapter.selectedPosition = position;
        activity.thumbnailAdapter.notifyDataSetChanged();

        ViewUtils.scrollToPositionWithHorizontalCenter(binding.thumbnailList, position, true);
    }
}
