/*
 * Shows one selectable caption for each value in Generations.VALUES and uses three lock flags and
 * a finished flag to decide which captions can be tapped. onCreateViewHolder inflates the row
 * layout and wraps its caption view. onBindViewHolder fills in the text, enabled state, bold
 * selection and click listener from the adapter's fields. These fields are public and only read at
 * bind time, so a change to selectedTitle or a lock flag shows only after the rows are bound
 * again.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.api.DeviceUtils;
import app.binding.FrameCaptionBinding;
import app.common.Generations;
import app.memoir.ui.SequenceSelectCallback;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.utils.GenerationTitleUtil;

import java.util.Objects;

public final class GenerationTitleAdapter extends RecyclerView.Adapter<TitleViewHolder> {
    public final Context context;
    public final int[] titles = Generations.VALUES;
    /**
     * The value from titles that is drawn selected and bold. It is compared by value against each
     * item.
     */
    public int selectedTitle;
    public boolean lockedFirst = false;
    public boolean lockedSecond = false;
    public boolean lockedThird = false;
    /**
     * When true, the lock flags have no effect and every caption is enabled.
     */
    public final boolean finished;
    public SequenceSelectCallback onTitleSelectedListener;

    public GenerationTitleAdapter(Context context, int selectedTitle, boolean lockedFirst, boolean lockedSecond, boolean lockedThird, boolean finished) {
        this.context = context;
        this.selectedTitle = selectedTitle;
        this.lockedFirst = lockedFirst;
        this.lockedSecond = lockedSecond;
        this.lockedThird = lockedThird;
        this.finished = finished;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.title_item, parent, false);
        // The caption view is required. If it is missing, creation throws an exception that names
        // the missing resource.
        TextView captionText = (TextView) DeviceUtils.findChildViewById(2131296897, itemView);
        if (captionText == null) {
            String resourceName = itemView.getResources().getResourceName(2131296897);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameCaptionBinding binding = new FrameCaptionBinding((FrameLayout) itemView, captionText);
        return new TitleViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        int title = titles[position];
        holder.binding.captionText.setText(GenerationTitleUtil.getSingleTitle(title));
        // Only the values 1, 2 and 3 can be locked, each by its own flag. For example, value 2
        // with lockedSecond true and finished false is drawn disabled with the plain typeface, and
        // this bind sets no click listener on it.
        if ((Objects.equals(1, title) && lockedFirst && !finished) ||
                (Objects.equals(2, title) && lockedSecond && !finished) ||
                (Objects.equals(3, title) && lockedThird && !finished)) {
            holder.binding.captionText.setEnabled(false);
            holder.binding.captionText.setTypeface(Typeface.DEFAULT);
        } else {
            holder.binding.captionText.setEnabled(true);
            // Objects.equals boxes both ints, so this compares their values.
            boolean selected = Objects.equals(title, selectedTitle);
            holder.binding.captionText.setSelected(selected);
            holder.binding.captionText.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            holder.binding.captionText.setOnClickListener(new SelectionClickListener2(this, selected, title, 1));
        }
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }
}
