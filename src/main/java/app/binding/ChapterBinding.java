/*
 * Stores the draft reader page's many views in final fields, all set once by the constructor.
 * getRoot returns the ConstraintLayout held as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.audio.AudioPlayerView;
import com.telvorix.mymemoir.view.CustomFontTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the draft reader page: the book and section titles, the audio player, the tool and
 * font-size panels, and the section text.
 */
public final class ChapterBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Two separate ImageViews. Updating one leaves the other as it was.
     */
    public final ImageView addTagTop;
    public final ImageView add;
    public final ImageView albumArrow;
    public final ConstraintLayout appBar;
    /**
     * The FrameLayout holding the player is kept apart from audioPlayerView, so the whole area can
     * be hidden while the player keeps its own state.
     */
    public final FrameLayout audioContainer;
    public final AudioPlayerView audioPlayerView;
    /**
     * The title appears in two TextViews. Changing the book name means setting both, or they will
     * disagree.
     */
    public final TextView bookName;
    public final TextView bookNameTop;
    public final TextView date;
    public final TextView editTv;
    /**
     * A RecyclerView, so it needs an adapter and a layout manager before it shows anything.
     */
    public final RecyclerView keyword;
    public final TextView time;
    /**
     * Uses CustomFontTextView, while playTv is a plain TextView, so only this one carries that
     * widget's font handling.
     */
    public final CustomFontTextView playTime;
    public final ImageView actionModeClose;
    public final TextView playTv;
    public final LinearLayout stationBottomFollow;
    /**
     * Only three size options are bound: medium, small and extra large. Any selection logic works
     * over exactly these three views.
     */
    public final TextView fontSizeMedium;
    public final TextView fontSizeSmall;
    public final TextView fontSizeExtraLarge;
    public final TextView actionText;
    public final ImageView actionIcon;
    /**
     * Held beside actionText and actionIcon as a ConstraintLayout, so the action area can be shown
     * or hidden as one view.
     */
    public final ConstraintLayout actionLayout;
    public final ImageView loadingStrip;

    /**
     * Twenty-four positional arguments with many repeated types. A misordered call compiles
     * silently, so the order must match the field list exactly.
     */
    public ChapterBinding(ConstraintLayout rootView, ImageView addTagTop, ImageView add, ImageView albumArrow, ConstraintLayout appBar, FrameLayout audioContainer, AudioPlayerView audioPlayerView, TextView bookName, TextView bookNameTop, TextView date, TextView editTv, RecyclerView keyword, TextView time, CustomFontTextView playTime, ImageView actionModeClose, TextView playTv, LinearLayout stationBottomFollow, TextView fontSizeMedium, TextView fontSizeSmall, TextView fontSizeExtraLarge, TextView actionText, ImageView actionIcon, ConstraintLayout actionLayout, ImageView loadingStrip) {
        this.rootView = rootView;
        this.addTagTop = addTagTop;
        this.add = add;
        this.albumArrow = albumArrow;
        this.appBar = appBar;
        this.audioContainer = audioContainer;
        this.audioPlayerView = audioPlayerView;
        this.bookName = bookName;
        this.bookNameTop = bookNameTop;
        this.date = date;
        this.editTv = editTv;
        this.keyword = keyword;
        this.time = time;
        this.playTime = playTime;
        this.actionModeClose = actionModeClose;
        this.playTv = playTv;
        this.stationBottomFollow = stationBottomFollow;
        this.fontSizeMedium = fontSizeMedium;
        this.fontSizeSmall = fontSizeSmall;
        this.fontSizeExtraLarge = fontSizeExtraLarge;
        this.actionText = actionText;
        this.actionIcon = actionIcon;
        this.actionLayout = actionLayout;
        this.loadingStrip = loadingStrip;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
