package app.memoir.ui;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.telvorix.mymemoir.activity.PdfActivity;

/**
 * One page of the PDF per item: the page is rendered into an image, kept in the activity's
 * bitmap cache.
 */
public final class PdfPagerAdapter extends PagerAdapter {
    public PdfRenderer renderer;
    public final FragmentManager fragmentManager;
    public final PdfActivity activity;

    public PdfPagerAdapter(PdfActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getCount() {
        // The count is 0 until a renderer is set.
        return (null == renderer) ? 0 : renderer.getPageCount();
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container needs a view id. Without one this throws before any transaction starts.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(container.getContext());
        Bitmap bitmap = (Bitmap) activity.bitmapCache.get(position);
        if (bitmap == null) {
            bitmap = PdfActivity.renderPageToBitmap(renderer.openPage(position), activity.screenWidth);
            activity.bitmapCache.put(position, bitmap);
        }
        page.setImageBitmap(bitmap);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
