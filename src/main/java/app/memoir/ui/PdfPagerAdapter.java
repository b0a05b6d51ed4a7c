/*
 * Supplies one PhotoFragment per PDF page to a ViewPager, keeping the page fragments and their
 * saved states in lists indexed by page position. instantiateItem and destroyItem queue adds and
 * removes on one shared transaction, and finishUpdate commits it at once, so the pager's call
 * order of startUpdate, then instantiate or destroy, then finishUpdate matters. Page bitmaps come
 * from the activity's bitmap cache, which PdfPageListener also fills, and reach each fragment
 * through a BitmapBinder in its arguments. Page count stays zero until renderer is set.
 */
package app.memoir.ui;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import app.memoir.ui2.PhotoFragment;
import app.pager.PageAdapter;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.retrofit.bean.BitmapBinder;
import java.util.ArrayList;

public final class PdfPagerAdapter extends PageAdapter {
    /**
     * Null until assigned from outside; while it is null getCount reports no pages.
     */
    public PdfRenderer renderer;
    public final FragmentManager fragmentManager;
    /**
     * Begun on demand by instantiateItem or destroyItem, and cleared by finishUpdate.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Indexed by page position, with null slots for pages that have no saved state.
     */
    public final ArrayList<Fragment.SavedState> savedStates = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public Fragment currentPrimary = null;
    public final PdfActivity activity;

    public PdfPagerAdapter(PdfActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final int getCount() {
        return (null == renderer) ? 0 : renderer.getPageCount();
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // Fragments are added to the container by its id, so a pager without an id could not host
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    /**
     * A page is a photo fragment of the rendered page, kept in the activity's bitmap cache; a kept
     * fragment is reused, and a saved one gets its state back.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A fragment already in its slot is returned as is, and no transaction is begun.
        if (fragments.size() > position && fragments.get(position) != null) {
            return fragments.get(position);
        }
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        // Pages not yet cached are rendered at screen width and cached, so later visits and the
        // listener's prefetch reuse them.
        Bitmap bitmap = (Bitmap) activity.bitmapCache.get(position);
        if (bitmap == null) {
            bitmap = PdfActivity.renderPageToBitmap(renderer.openPage(position), activity.screenWidth);
            activity.bitmapCache.put(position, bitmap);
        }
        PhotoFragment fragment = new PhotoFragment();
        Bundle arguments = new Bundle();
        arguments.putBinder("extra_binder", new BitmapBinder(bitmap));
        fragment.setArguments(arguments);
        if (savedStates.size() > position && savedStates.get(position) != null) {
            fragment.setInitialSavedState(savedStates.get(position));
        }
        // Pads the list with nulls so set(position) is valid. For example, size 2 and position 4
        // add three nulls.
        while (fragments.size() <= position) {
            fragments.add(null);
        }
        // The fragment's menu stays hidden; this adapter never turns it on.
        fragment.setMenuVisibility(false);
        fragments.set(position, fragment);
        curTransaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void destroyItem(int position, Fragment fragment) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }
        // Only a fragment that is added has state to save; otherwise null is stored, so the page
        // starts fresh next time.
        savedStates.set(position, fragment.isAdded() ? fragmentManager.saveFragmentInstanceState(fragment) : null);
        // Clearing the slot makes the next instantiateItem for this page build a new fragment
        // seeded with the state just saved.
        fragments.set(position, null);

        curTransaction.remove(fragment);
        // Drops the primary reference so it does not point at a removed fragment.
        if (fragment.equals(currentPrimary)) {
            currentPrimary = null;
        }
    }

    /**
     * Set only while finishUpdate commits the shared transaction.
     */
    public boolean isTransactionRunning;

    @Override
    public final void finishUpdate() {
        if (curTransaction != null) {
            // The flag blocks re-entry. A nested finishUpdate skips running the transaction, and
            // the finally block resets the flag even when it throws. A transaction already being
            // added to the back stack makes the run throw.
            if (!isTransactionRunning) {
                try {
                    isTransactionRunning = true;
                    // Commits at once rather than posting. State loss is allowed, so the commit
                    // does not throw after the activity has saved its state.
                    curTransaction.commitNowAllowingStateLoss();
                } finally {
                    isTransactionRunning = false;
                }
            }
            // The reference is cleared even when the commit was skipped, so the next update starts
            // a new transaction.
            curTransaction = null;
        }
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            // Expects a "states" array of fragment states in page order and fragment entries under
            // keys made of "f" and the page index.
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);
            Parcelable[] parcelableArrays = bundle.getParcelableArray("states");

            // Both lists are emptied first so entries from before the restore do not survive.
            savedStates.clear();
            fragments.clear();

            if (parcelableArrays != null) {
                for (int i = 0; i < parcelableArrays.length; i++) {
                    savedStates.add((Fragment.SavedState) parcelableArrays[i]);
                }
            }

            for (String key : bundle.keySet()) {
                if (key.startsWith("f")) {
                    // A key such as "f3" gives index 3; a key that starts with "f" but is not
                    // followed by a number throws NumberFormatException.
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);
                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }
                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    } else {
                        // A missing fragment is only logged; its slot stays empty, so
                        // instantiateItem builds a new one for that page.
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }
        }
    }
}
