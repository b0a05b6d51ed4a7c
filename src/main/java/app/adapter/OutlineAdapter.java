/*
 * Shows a list of outlines, each as a title, an optional tip and a nested list of clues.
 * onCreateContentViewHolder inflates the row and wraps its views in a CountdownHandler holder,
 * which supplies the nested OutlineClueAdapter. onBindContentViewHolder gives that adapter the
 * outline's clues and refreshes it. The outlines list and the tip string are public fields read at
 * bind time.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.api.DeviceUtils;
import app.binding.OutlineBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.Outline;
import com.telvorix.mymemoir.view.CenterImageSpan;

import java.util.List;

public final class OutlineAdapter extends HeaderFooterAdapter {
    /**
     * The content data. A null list is counted as zero rows.
     */
    public List<Outline> outlines;
    /**
     * Only checked for emptiness. A non-empty value shows the tip view, but its text comes from a
     * string resource followed by the outline content.
     */
    public String tip;

    @Override
    public final int getContentViewType(int position) {
        // Every position gets its own view type, so RecyclerView never reuses a holder from one
        // position at another.
        return position;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493012, parent, false);
        // id of the first required view that is missing
        int missingId = 2131297006;
        // missingId is set to each id before its lookup, so the exception names the first view not
        // found.
        RecyclerView clueList = (RecyclerView) DeviceUtils.findChildViewById(2131297006, view);
        if (clueList != null) {
            missingId = 2131297007;
            TextView tipText = (TextView) DeviceUtils.findChildViewById(2131297007, view);
            if (tipText != null) {
                missingId = 2131297073;
                TextView titleText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                if (titleText != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    OutlineBinding binding = new OutlineBinding(root, clueList, tipText, titleText);
                    return new CountdownHandler(this, binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Context ctx = holder.itemView.getContext();
        CountdownHandler viewHolder = (CountdownHandler) holder;
        final Outline ol = outlines.get(position);
        viewHolder.binding.titleText.setText(ol.getTitle());
        if (TextUtils.isEmpty(tip)) {
            viewHolder.binding.tipText.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tipText.setVisibility(View.VISIBLE);
            SpannableStringBuilder sp = new SpannableStringBuilder();
            sp.append(ctx.getString(R.string.gen_gpt_tip_text)).append(ol.getContent());
            CenterImageSpan is = new CenterImageSpan(ctx, R.drawable.ic_substitute);
            // The two icon spans cover the characters at offsets 0 and 7 of the built text, which
            // starts with the tip resource string. The built text must be at least eight
            // characters long, or setSpan throws.
            sp.setSpan(is, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            CenterImageSpan is2 = new CenterImageSpan(ctx, R.drawable.ic_change);
            sp.setSpan(is2, 7, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            viewHolder.binding.tipText.setText(sp);
        }
        List<Outline.Clue> clues = ol.getClues();
        // Each holder owns its own clue adapter. Replacing that adapter's list and calling
        // notifyDataSetChanged redraws the nested list for this outline.
        OutlineClueAdapter clueAdapter = viewHolder.adapter;
        clueAdapter.clues = clues;
        clueAdapter.notifyDataSetChanged();
    }

    @Override
    public final int getContentCount() {
        return outlines == null ? 0 : outlines.size();
    }
}
