/*
 * Holds every view of a detail screen under a RelativeLayout root as final fields, all filled in
 * one pass by a 32-argument constructor whose parameter order matches the field order. Most of the
 * fields are RelativeLayouts and TextViews that callers write to directly; getRoot returns
 * rootView, which is a field separate from the child RelativeLayouts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

public final class MemoirDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * The ten child RelativeLayouts share rootView's type, so passing rootView in one of their
     * slots, or swapping two of them, still compiles.
     */
    public final RelativeLayout topLayout;
    /**
     * Seventeen fields are TextView; Text and Value pairs such as addressText and addressValue are
     * easy to swap, and the compiler will not notice.
     */
    public final TextView topText;
    public final RelativeLayout sectionLayout;
    public final TextView sectionText;
    /**
     * infoLayout and ratingValueLayout are the only two LinearLayout fields, so they too can be
     * exchanged without a compile error.
     */
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView headerText;
    public final TextView phoneText;
    public final RelativeLayout addressLayout;
    public final TextView addressText;
    public final TextView addressValue;
    public final RelativeLayout ratingLayout;
    public final TextView ratingText;
    public final TextView ratingValue;
    public final LinearLayout ratingValueLayout;
    public final RelativeLayout notesLayout;
    public final TextView notesText;
    public final RelativeLayout photosLayout;
    public final TextView photosText;
    public final RelativeLayout dateLayout;
    public final TextView dateText;
    /**
     * recycler is the only RecyclerView here; the binding holds no adapter for it.
     */
    public final RecyclerView recycler;
    public final RelativeLayout moreLayout;
    public final TextView moreTitle;
    public final TextView moreValue;
    public final RelativeLayout countdownLayout;
    public final TextView footerText;
    /**
     * toolbar is the sole ImmersiveToolbar, and the binding sets no title or listener on it.
     */
    public final ImmersiveToolbar toolbar;
    public final RelativeLayout bottomLayout;
    public final TextView bottomText;
    public final TextView bottomValue;

    /**
     * Every argument is stored unchanged with no null check, so a null passed for any view shows
     * up only when a caller dereferences that field.
     */
    public MemoirDetailBinding(RelativeLayout rootView, RelativeLayout topLayout, TextView topText, RelativeLayout sectionLayout, TextView sectionText, LinearLayout infoLayout, TextView nameText, TextView headerText, TextView phoneText, RelativeLayout addressLayout, TextView addressText, TextView addressValue, RelativeLayout ratingLayout, TextView ratingText, TextView ratingValue, LinearLayout ratingValueLayout, RelativeLayout notesLayout, TextView notesText, RelativeLayout photosLayout, TextView photosText, RelativeLayout dateLayout, TextView dateText, RecyclerView recycler, RelativeLayout moreLayout, TextView moreTitle, TextView moreValue, RelativeLayout countdownLayout, TextView footerText, ImmersiveToolbar toolbar, RelativeLayout bottomLayout, TextView bottomText, TextView bottomValue) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.topText = topText;
        this.sectionLayout = sectionLayout;
        this.sectionText = sectionText;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.headerText = headerText;
        this.phoneText = phoneText;
        this.addressLayout = addressLayout;
        this.addressText = addressText;
        this.addressValue = addressValue;
        this.ratingLayout = ratingLayout;
        this.ratingText = ratingText;
        this.ratingValue = ratingValue;
        this.ratingValueLayout = ratingValueLayout;
        this.notesLayout = notesLayout;
        this.notesText = notesText;
        this.photosLayout = photosLayout;
        this.photosText = photosText;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
        this.recycler = recycler;
        this.moreLayout = moreLayout;
        this.moreTitle = moreTitle;
        this.moreValue = moreValue;
        this.countdownLayout = countdownLayout;
        this.footerText = footerText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.bottomValue = bottomValue;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
