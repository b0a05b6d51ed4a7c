/*
 * Renders section elements as text paragraphs with optional feedback, images with captions, or
 * plain text, chosen by each element's type. getContentViewType returns the element type.
 * onCreateContentViewHolder maps type 0 to a feedback text holder, type 1 to an image holder and
 * any other value to a plain text holder. onBindContentViewHolder then fills each row according to
 * its holder class. The public fields textSize, highlightPosition and searchKeyword shape text
 * rows at bind time, and setTextSize rebinds every row when the size changes.
 * getRecentTextSections starts from highlightPosition to collect the text elements up to it.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.DeviceUtils;
import app.binding.FeedbackTextBinding;
import app.binding.ImageItemBinding;
import app.binding.TwoTextBinding;
import app.memoir.ui.CallbackHub;


import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.image.ImageLoader;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;
import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.view.UnderlineTextView;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;

public final class SectionAdapter extends HeaderFooterAdapter {
    public CallbackHub onSectionClickListener;
    public List<SectionElementVo> sections;
    /**
     * Text size in scaled pixels for type 0 rows. Change it through setTextSize so that rows are
     * rebound.
     */
    public int textSize = 18;
    /**
     * Content position of the element that may be highlighted. getRecentTextSections also starts
     * its backward walk here, and first turns 0 into 1.
     */
    public int highlightPosition;
    /**
     * A text row is highlighted only when its text starts with this keyword.
     */
    public String searchKeyword;

    @Override
    public final int getContentViewType(int position) {
        // Types 0 and 1 get their own layouts in onCreateContentViewHolder. Any other value falls
        // back to plain text.
        return ((SectionElementVo) sections.get(position)).getType();
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SectionElementVo item = sections.get(position);
        // The holder class, not the element type, decides how the row is filled. This matches the
        // mapping in onCreateContentViewHolder.
        if (holder instanceof PlainTextViewHolder) {
            final PlainTextViewHolder viewHolder = (PlainTextViewHolder) holder;
            viewHolder.binding.valueText.setText(item.getText());
        } else if (holder instanceof ImageViewHolder) {
            final ImageViewHolder viewHolder = (ImageViewHolder) holder;
            // Size is read from the image URL's w and h parameters: "...?w=800&h=600" yields the
            // ratio "h,800:600".
            Uri uri = Uri.parse(item.getSrc());
            String widthText = uri.getQueryParameter("w");
            String heightText = uri.getQueryParameter("h");
            String ratio;
            // A width of 0 with an "h," ratio lets ConstraintLayout stretch the image between its
            // constraints and derive the height from the width, which keeps the given proportions.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewHolder.binding.image.getLayoutParams();
            if (widthText != null && heightText != null) {
                // Both parameters must be present, and both must parse as integers or parseInt
                // throws NumberFormatException. A URL with only one of them falls back to 4:3.
                int width = Integer.parseInt(widthText);
                int height = Integer.parseInt(heightText);
                lp.width = 0;
                ratio = "h," + width + ":" + height;
            } else {
                lp.width = 0;
                ratio = "h,4:3";
            }
            lp.dimensionRatio = ratio;
            viewHolder.binding.image.setLayoutParams(lp);
            viewHolder.binding.image.setImage(item.getSrc(), ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, null);
            // The image and the separate imageView each get a listener. The first receives the
            // element and the code 0; the second also receives the position.
            viewHolder.binding.image.setOnClickListener(new SectionElementClickListener(this, item, 0));
            if (!TextUtils.isEmpty(item.getText())) {
                viewHolder.binding.captionText.setVisibility(View.VISIBLE);
                viewHolder.binding.captionText.setText(item.getText());
            } else {
                viewHolder.binding.captionText.setVisibility(View.GONE);
            }
            viewHolder.binding.imageView.setOnClickListener(new SectionClickListener(this, position, item, 0));
        } else if (holder instanceof FeedbackTextViewHolder) {
            final FeedbackTextViewHolder viewHolder = (FeedbackTextViewHolder) holder;
            Context context = viewHolder.itemView.getContext();
            // The size is reapplied on every bind, so a change made through setTextSize reaches
            // rows already on screen.
            viewHolder.binding.contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            viewHolder.binding.contentText.setOnLongClickListener(new SectionLongClickListener(this, item));
            viewHolder.binding.contentText.setOnClickListener(new CallbackClickListener(this, 0));
            // A non-empty feedback string colors the underline and shows the feedback block and
            // icon with their listeners. Otherwise the underline is transparent and both are
            // hidden.
            if (!TextUtils.isEmpty(item.getFeedback())) {
                int color = ContextCompat.getColor(context, R.color.graph_local_approving);
                viewHolder.binding.contentText.setUnderLineColor(color);
                viewHolder.binding.feedbackLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.feedbackText.setText(item.getFeedback());
                viewHolder.binding.feedbackLayout.setOnClickListener(new SectionElementClickListener(this, item, 1));
                viewHolder.binding.feedbackIcon.setVisibility(View.VISIBLE);
                viewHolder.binding.feedbackIcon.setOnClickListener(new SectionClickListener(this, position, item, 1));
            } else {
                viewHolder.binding.contentText.setUnderLineColor(Color.TRANSPARENT);
                viewHolder.binding.feedbackLayout.setVisibility(View.GONE);
                viewHolder.binding.feedbackIcon.setVisibility(View.GONE);
            }
            // Example: with highlightPosition 4 and searchKeyword "Once", the row at position 4
            // with text "Once upon a time" gets a background color across its whole text, not just
            // the keyword.
            if (highlightPosition == position && !TextUtils.isEmpty(searchKeyword) && item.getText().startsWith(searchKeyword)) {
                String text = item.getText();
                SpannableString sp = new SpannableString(text);
                int color = ContextCompat.getColor(context, R.color.graph_local_generating);
                BackgroundColorSpan span = new BackgroundColorSpan(color);
                sp.setSpan(span, 0, sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.binding.contentText.setText(sp);
            } else {
                viewHolder.binding.contentText.setText(item.getText());
            }
        }
        // All items
        holder.itemView.setOnClickListener(new CallbackClickListener(this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup viewGroup, int viewType) {
        // id of the first required view that is missing
        int missingId = 2131296499;
        switch (viewType) {
            case 0: { // TEXT
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_text_item, viewGroup, false);
                UnderlineTextView contentText = (UnderlineTextView) DeviceUtils.findChildViewById(2131296455, itemView);
                if (contentText != null) {
                    ImageView feedbackIcon = (ImageView) DeviceUtils.findChildViewById(2131296499, itemView);
                    if (feedbackIcon != null) {
                        missingId = 2131296568;
                        LinearLayout feedbackLayout = (LinearLayout) DeviceUtils.findChildViewById(2131296568, itemView);
                        if (feedbackLayout != null) {
                            missingId = 2131296569;
                            TextView feedbackText = (TextView) DeviceUtils.findChildViewById(2131296569, itemView);
                            if (feedbackText != null) {
                                FeedbackTextBinding binding = new FeedbackTextBinding((ConstraintLayout) itemView, contentText,
                                        feedbackIcon, feedbackLayout, feedbackText);
                                return new FeedbackTextViewHolder(binding);
                            }
                        }
                    }
                } else {
                    // The content text is the first required view, so its id is set here when that
                    // view is absent.
                    missingId = 2131296455;
                }
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            case 1: { // IMAGE
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feedback_image_item, viewGroup, false);
                ImageView imageView = (ImageView) DeviceUtils.findChildViewById(2131296499, itemView);
                if (imageView != null) {
                    missingId = 2131296503;
                    TextView captionText = (TextView) DeviceUtils.findChildViewById(2131296503, itemView);
                    if (captionText != null) {
                        missingId = 2131296835;
                        AImageView image = (AImageView) DeviceUtils.findChildViewById(2131296835, itemView);
                        if (image != null) {
                            ImageItemBinding binding = new ImageItemBinding((ConstraintLayout) itemView, imageView, captionText, image);
                            return new ImageViewHolder(binding);
                        }
                    }
                }
                String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: { // plain text
                View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_view_item, viewGroup, false);
                // The layout's root is itself the TextView, so it is passed as both the root and
                // the value view of the binding.
                if (itemView == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) itemView;
                TwoTextBinding binding = new TwoTextBinding(textView, textView);
                return new PlainTextViewHolder(binding);
            }
        }
    }

    @Override
    public final int getContentCount() {
        return sections == null ? 0 : sections.size();
    }

    /**
     * Walks backward from highlightPosition to index 0, skipping indices past the end, and inserts
     * each type 0 element at the front so the result keeps list order. The loop stops once more
     * than three are held, so at most four are returned. Example: types [0,1,0,0,1,0] with
     * highlightPosition 5 give the elements at 0, 2, 3 and 5. A highlightPosition of 0 is first
     * changed to 1 in the field itself.
     */
    public final ArrayList<SectionElementVo> getRecentTextSections() {
        ArrayList<SectionElementVo> recentElements = new ArrayList<>();
        if (highlightPosition == 0) highlightPosition += 1;
        for (int index = highlightPosition; index >= 0; index--) {
            // Indices past the end are skipped rather than clamped, so a large highlightPosition
            // only adds empty iterations.
            if (index >= sections.size()) continue;
            SectionElementVo element = sections.get(index);
            if (element.getType() == 0) {
                recentElements.add(0, element);
                if (recentElements.size() > 3) break;
            }
        }
        return recentElements;
    }

    public final void setTextSize(int textSize) {
        this.textSize = textSize;
        // Rebinds every row so that text rows apply the new size.
        notifyDataSetChanged();
    }

}
