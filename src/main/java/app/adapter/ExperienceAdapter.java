/*
 * Shows one of two row kinds, fixed at construction by viewType. With 0, each item is an
 * ExperienceGroupVo drawn as a title with a divider; with any other value, each item is a
 * SectionElementVo drawn as a single text view. The items list is untyped, and binding casts each
 * element, so callers must pass elements that match the viewType. Every bound row gets an
 * ActionClickListener built from this adapter, the item and a code: 2 for groups, 3 for section
 * elements.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.ExperienceGroupVo;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

import app.api.DeviceUtils;
import app.binding.LinearIconBinding;
import app.binding.SectionElementBinding;

import java.util.List;
import java.util.function.Consumer;

public final class ExperienceAdapter extends RecyclerView.Adapter {
    /**
     * Raw list whose element type must match viewType, or the cast in onBindViewHolder fails.
     */
    public List items;
    /**
     * Decides the row kind for the whole adapter; the viewType argument RecyclerView passes to
     * onCreateViewHolder is ignored.
     */
    public final int viewType;

    public Consumer onItemClick;

    public ExperienceAdapter(int viewType) {
        this.viewType = viewType;
    }


    /**
     * Both branches do the same thing: replace the list and redraw every row. Passing null shows
     * an empty list through getItemCount.
     */
    public void setItems(List items) {
        switch (viewType) {
            case 0: {
                this.items = items;
                notifyDataSetChanged();
            }
            break;
            default: {
                this.items = items;
                notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * Case 0 either returns a holder or throws; only the default branch leaves its result in
     * holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (this.viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131492989, parent, false);
                // missingId moves forward with each lookup, so it names the first child view that
                // is absent.
                int missingId = 2131296520;
                View divider = DeviceUtils.findChildViewById(2131296520, view);
                if (divider != null) {
                    missingId = 2131297073;
                    TextView titleText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                    if (titleText != null) {
                        // The group row's root must be a LinearLayout.
                        LinearLayout layout = (LinearLayout) view;
                        return new ExperienceGroupViewHolder(new LinearIconBinding(layout, divider, titleText));
                    }
                }
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(missingId));
                throw new NullPointerException(message);
            }
            default: {
                // 创建TextView
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(2131492990, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) view;
                // The inflated root is itself the TextView, so the same view fills both binding
                // slots.
                holder = new SectionElementViewHolder(new SectionElementBinding(textView, textView));
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                final ExperienceGroupViewHolder viewHolder = (ExperienceGroupViewHolder) holder;
                final ExperienceGroupVo item = (ExperienceGroupVo) items.get(position);
                // 设置文本
                viewHolder.binding.titleText.setText(item.getTitle());

                // The divider is hidden only on the last row: with 4 items, rows 0 to 2 show it
                // and row 3 hides it. setItems redraws every row, which keeps this right when the
                // list length changes.
                viewHolder.binding.divider.setVisibility(
                        position == getItemCount() - 1 ? View.GONE : View.VISIBLE
                );

                // Code 2 marks a group click.
                viewHolder.itemView.setOnClickListener(
                        new ActionClickListener(this, 2, item));
            }
            break;
            default: {
                final SectionElementViewHolder viewHolder = (SectionElementViewHolder) holder;
                final SectionElementVo item = (SectionElementVo) items.get(position);
                // 设置文本
                viewHolder.binding.textView.setText(item.getText());

                // Code 3 marks a section element click.
                viewHolder.itemView.setOnClickListener(
                        new ActionClickListener(this, 3, item));
            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        // Both branches count the list the same way, and null counts as 0.
        int result = 0;
        switch (viewType) {
            case 0: {
                result = items != null ? items.size() : 0;
            }
            break;
            default: {
                result = items != null ? items.size() : 0;
            }
            break;
        }
        return result;
    }
}
