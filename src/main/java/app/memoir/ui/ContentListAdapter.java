/*
 * One RecyclerView adapter serves five list layouts, chosen by the type field: 0 shows PDF pages,
 * 1 selectable label strings, 2 section titles, 3 a stepped list of strings, and any other value
 * outline-group subtitles. The fields data and source are untyped and mean different things per
 * type, so getItemCount, onCreateViewHolder and onBindViewHolder cast them in matching switch
 * branches. Changing type while the adapter is attached would make those casts mismatch. Every
 * bind branch reads selectedPosition to mark the highlighted row, and the click listeners made per
 * row receive the adapter so they can act on it.
 */
package app.memoir.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CardViewHolder;
import app.adapter.GroupClickListener;
import app.adapter.ItemViewHolder;
import app.adapter.PrimaryViewHolder;
import app.adapter.SecondaryViewHolder;
import app.adapter.SectionClickListener;
import app.adapter.SelectionClickListener2;
import app.api.DeviceUtils;
import app.binding.ImageSwitcherBinding;
import app.binding.LinearTextBinding;
import app.binding.RelativeTextBinding;
import app.binding.TitleTextBinding;
import app.binding.TwoTitleBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;
import com.telvorix.mymemoir.view.AImageView;

import java.util.ArrayList;
import java.util.List;

public final class ContentListAdapter extends RecyclerView.Adapter {

    // Selects which list layout this adapter binds
    public int type;

    /**
     * By type: 0 reads data as PdfActivity and source as PdfRenderer; 1 data as String[] and
     * source as Context; 2 source as a List of MemoirsSectionIndexVo; 3 data as a List of strings
     * and source as Context; any other type source as a List of OutlineGroup.
     */
    public Object data, source;

    /**
     * -1 means no row is selected; only the Context constructor for types other than 3 sets it, so
     * the other constructors start with row 0 selected.
     */
    public int selectedPosition;

    public ContentListAdapter() {
        // Type 4 matches no case, so every switch takes its default branch: outline-group
        // subtitles.
        type = 4;
    }

    public ContentListAdapter(int item, Object any) {
        type = item;
        data = any;
    }

    /**
     * Valid only while data is a String[]; for a List the cast throws. It returns an empty string
     * when nothing is selected.
     */
    public String getSelectedText() {
        if ((String[]) data != null && selectedPosition != -1) {
            return ((String[]) data)[selectedPosition];
        }
        return "";
    }

    /**
     * Type 3 starts with an empty list and row 0 selected; any other type loads the
     * common_doll_expresses string array with no selection.
     */
    public ContentListAdapter(Context context, int type) {
        this.type = type;
        if (type == 3) {
            source = context;
            data = new ArrayList<String>();
        } else {
            source = context;
            selectedPosition = -1;
            data = context.getResources().getStringArray(R.array.common_doll_expresses);
        }
    }

    @Override
    public int getItemCount() {
        switch (type) {
            case 0: {
                PdfRenderer renderer = (PdfRenderer) source;
                // A PdfRenderer that is not set yet gives an empty list rather than a crash.
                return renderer == null ? 0 : renderer.getPageCount();
            }
            case 1: {
                String[] data = (String[]) this.data;
                return data == null ? 0 : data.length;
            }
            case 2: {
                List dataSet = (List) source;
                return dataSet == null ? 0 : dataSet.size();
            }
            case 3:
                // There is no null check here; the Context constructor always sets data to a list
                // for type 3.
                return ((List) data).size();
            default: {
                List dataSet = (List) source;
                return dataSet == null ? 0 : dataSet.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (type) {
            case 0: {
                PdfPageViewHolder pageViewHolder = (PdfPageViewHolder) holder;
                // Each page is rendered once at screenWidth and kept in the activity's bitmapCache
                // by page index, so rebinding a page reuses the bitmap.
                Bitmap bitmap = (Bitmap) ((PdfActivity) data).bitmapCache.get(position);
                if (bitmap == null) {
                    bitmap = PdfActivity.renderPageToBitmap(((PdfRenderer) source).openPage(position),
                            ((PdfActivity) data).screenWidth);
                    ((PdfActivity) data).bitmapCache.put(position, bitmap);
                }
                ((ImageSwitcherBinding) pageViewHolder.binding).imageView.setImageBitmap(bitmap);
                ((ImageSwitcherBinding) pageViewHolder.binding).divider
                        .setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
                // The divider under the page shows only when the page is selected.
                pageViewHolder.itemView.setOnClickListener(new SelectionClickListener(this, position, 0));
            }
            return;
            case 1: {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // The listener captures isSelected at bind time, so after the selection changes
                // the row must be rebound before its listener sees the new state.
                boolean isSelected = position == selectedPosition;
                ((RelativeTextBinding) itemViewHolder.binding).labelText.setText(((String[]) data)[position]);
                ((RelativeTextBinding) itemViewHolder.binding).labelText.setSelected(isSelected);
                ((RelativeTextBinding) itemViewHolder.binding).labelText.setOnClickListener(
                        new SelectionClickListener2(this, isSelected, position, 0));
            }
            return;
            case 2: {
                PrimaryViewHolder primaryViewHolder = (PrimaryViewHolder) holder;
                MemoirsSectionIndexVo info =
                        (MemoirsSectionIndexVo) ((List) source).get(position);
                ((TitleTextBinding) primaryViewHolder.binding).titleText.setText(info.getTitle());
                ((TitleTextBinding) primaryViewHolder.binding).titleText.setSelected(selectedPosition == position);
                ((TitleTextBinding) primaryViewHolder.binding).titleText.setTypeface(null,
                        selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL);
                primaryViewHolder.itemView.setOnClickListener(new GroupClickListener(this, primaryViewHolder, info, 1));
            }
            return;
            case 3: {
                SecondaryViewHolder secondaryListViewHolder = (SecondaryViewHolder) holder;
                ((LinearTextBinding) secondaryListViewHolder.binding).titleText
                        .setText((CharSequence) ((List) data).get(position));
                // Stepped state: the selected row is selected and enabled, rows before it are
                // enabled, rows after it are disabled. With selectedPosition 2, rows 0 and 1 are
                // enabled, row 2 is selected and rows 3 onward are disabled.
                if (position == selectedPosition) {
                    ((LinearTextBinding) secondaryListViewHolder.binding).contentLayout.setSelected(true);
                    ((LinearTextBinding) secondaryListViewHolder.binding).titleText.setSelected(true);
                    ((LinearTextBinding) secondaryListViewHolder.binding).contentLayout.setEnabled(true);
                    ((LinearTextBinding) secondaryListViewHolder.binding).titleText.setEnabled(true);
                } else {
                    ((LinearTextBinding) secondaryListViewHolder.binding).contentLayout.setSelected(false);
                    ((LinearTextBinding) secondaryListViewHolder.binding).titleText.setSelected(false);
                    if (position < selectedPosition) {
                        ((LinearTextBinding) secondaryListViewHolder.binding).contentLayout.setEnabled(true);
                        ((LinearTextBinding) secondaryListViewHolder.binding).titleText.setEnabled(true);
                    } else {
                        ((LinearTextBinding) secondaryListViewHolder.binding).contentLayout.setEnabled(false);
                        ((LinearTextBinding) secondaryListViewHolder.binding).titleText.setEnabled(false);
                    }
                }
            }
            return;
            default: {
                CardViewHolder holderExt2 = (CardViewHolder) holder;
                OutlineGroup info2 =
                        (OutlineGroup) ((List) source).get(position);
                ((TwoTitleBinding) holderExt2.binding).subtitleText.setText(info2.getTitle());
                ((TwoTitleBinding) holderExt2.binding).subtitleText.setSelected(selectedPosition == position);
                ((TwoTitleBinding) holderExt2.binding).subtitleText.setTypeface(null,
                        selectedPosition == position ? Typeface.BOLD : Typeface.NORMAL);
                holderExt2.itemView.setOnClickListener(new SectionClickListener(this, holderExt2, position));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (type) {
            case 0: {
                View itemView = LayoutInflater.from(parent.getContext()).
                        inflate(2131493015, parent, false);
                // missingId holds the id looked up last, so the exception names the view that was
                // not found: the divider first, then the image.
                int missingId = 2131296571;
                View divider = DeviceUtils.findChildViewById(2131296571, itemView);
                if (divider != null) {
                    missingId = 2131296835;
                    AImageView imageView = (AImageView) DeviceUtils.findChildViewById(2131296835, itemView);
                    if (imageView != null) {
                        return new PdfPageViewHolder(
                                new ImageSwitcherBinding((ConstraintLayout) itemView, divider, imageView));
                    }
                }
                throw new NullPointerException("Missing required view with ID: "
                        .concat(itemView.getResources().getResourceName(missingId)));
            }
            case 1: {
                // Inflates from source, so type 1 needs source to hold a Context.
                View itemView = LayoutInflater.from((Context) source).
                        inflate(R.layout.item_label_content, parent, false);
                TextView labelText = (TextView) DeviceUtils.findChildViewById(R.id.labelText, itemView);
                if (labelText == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(itemView.getResources().getResourceName(R.id.labelText)));
                }
                return new ItemViewHolder(new RelativeTextBinding((RelativeLayout) itemView,
                        labelText));
            }
            case 2: {
                View itemView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_title_content, parent, false);
                TextView titleText = (TextView) DeviceUtils.findChildViewById(R.id.titleText, itemView);
                if (titleText == null) {
                    throw new NullPointerException("Missing required view with ID: "
                            .concat(itemView.getResources().getResourceName(R.id.titleText)));
                }
                return new PrimaryViewHolder(new TitleTextBinding((ConstraintLayout) itemView,
                        titleText));
            }
            case 3: {
                // Type 3 also inflates from source, which the Context constructor sets.
                return new SecondaryViewHolder(
                        LinearTextBinding.inflate(LayoutInflater.from((Context) source),
                                parent));
            }
            default: {
                View rootView = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_subtitle_content, parent, false);
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                // The subtitle layout's root is itself the TextView, so it is passed as both root
                // and subtitle.
                TextView subtitleText = (TextView) rootView;
                return new CardViewHolder(new TwoTitleBinding(subtitleText, subtitleText));
            }
        }
    }

    public ContentListAdapter(PdfActivity activity) {
        // Type 0 with the activity as data; the page count stays 0 until source holds a
        // PdfRenderer.
        this(0, activity);
    }
}
