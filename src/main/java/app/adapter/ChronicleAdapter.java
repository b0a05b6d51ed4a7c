/*
 * Shows a list of ChronicleVo entries, one inflated item_chronicle row per entry. items is a
 * public field that the owner sets, and it is read on every bind. Replacing it therefore takes
 * effect only after the adapter is notified. A tap on a row passes the item to ActionClickListener
 * with kind 8. The report link starts ReportMajorEventErrorActivity with the entry's id under
 * "extra_id".
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.memoir.ui.MajorEventsResultCallback;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity;
import com.telvorix.mymemoir.retrofit.bean.ChronicleVo;

import java.util.List;

/**
 * The major events: each row shows the era and the event. A tap opens the entry for editing;
 * the row's report link opens the error report for it.
 */
public final class ChronicleAdapter extends RecyclerView.Adapter<ChronicleAdapter.ChronicleHolder> {
    public final Context context;
    public List<ChronicleVo> items;
    public MajorEventsResultCallback listener;

    public ChronicleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Finds the three text views once per inflated row, so binding only sets text and listeners.
     */
    static final class ChronicleHolder extends RecyclerView.ViewHolder {
        final TextView era;
        final TextView event;
        final TextView report;

        ChronicleHolder(View view) {
            super(view);
            era = view.findViewById(R.id.chronicle_era);
            event = view.findViewById(R.id.chronicle_event);
            report = view.findViewById(R.id.chronicle_report);
        }
    }

    @Override
    public ChronicleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent still supplies the layout params.
        return new ChronicleHolder(LayoutInflater.from(context).inflate(R.layout.item_chronicle, parent, false));
    }

    @Override
    public void onBindViewHolder(ChronicleHolder holder, int position) {
        ChronicleVo item = items.get(position);
        holder.era.setText(item.getEventTime());
        holder.event.setText(item.getContent());
        // Both listeners are replaced on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener(new ActionClickListener(this, 8, item));
        holder.report.setOnClickListener(v -> context.startActivity(
                new Intent(context, ReportMajorEventErrorActivity.class).putExtra("extra_id", item.getId())));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before items is set.
        return items == null ? 0 : items.size();
    }
}
