package app.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are fragments: removing a page and finishing an update are handed
 * on with the page's fragment.
 */
public abstract class PageAdapter extends PagerAdapter {
    public abstract void destroyItem(int position, Fragment fragment);

    public abstract void finishUpdate();

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        destroyItem(position, (Fragment) object);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        finishUpdate();
    }
}
