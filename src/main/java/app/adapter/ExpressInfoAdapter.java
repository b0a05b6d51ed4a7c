/*
 * Draws a vertical timeline of ExpressInfoPair entries. Each row shows its context text and time
 * beside a dot, with dashed lines above and below it. Position decides the look: the first row
 * gets its own dot image, no top line and no top margin, and the last row drops its bottom line,
 * so dashed lines appear only between rows.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.ExpressInfoPair;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.view.DashLine;

import app.api.DeviceUtils;
import app.binding.ExpressInfoBinding;

import java.util.List;

public final class ExpressInfoAdapter extends RecyclerView.Adapter<ExpressInfoViewHolder> {

    /**
     * Null shows as an empty list.
     */
    public List<ExpressInfoPair> items;

    @Override
    public ExpressInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493005, parent, false);
        // missingId moves forward with each lookup, so the exception names the first child view
        // that is absent.
        int missingId = 2131296389;
        DashLine bottomLine = (DashLine) DeviceUtils.findChildViewById(2131296389, view);
        if (bottomLine != null) {
            missingId = 2131296521;
            ImageView dotImage = (ImageView) DeviceUtils.findChildViewById(2131296521, view);
            if (dotImage != null) {
                missingId = 2131297063;
                TextView timeText = (TextView) DeviceUtils.findChildViewById(2131297063, view);
                if (timeText != null) {
                    missingId = 2131297073;
                    TextView contextText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                    if (contextText != null) {
                        missingId = 2131297083;
                        DashLine topLine = (DashLine) DeviceUtils.findChildViewById(2131297083, view);
                        if (topLine != null) {
                            // The row's root must be a ConstraintLayout.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            ExpressInfoBinding binding = new ExpressInfoBinding(layout, bottomLine, dotImage,
                                    timeText, contextText, topLine);
                            return new ExpressInfoViewHolder(binding);
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(ExpressInfoViewHolder holder, int position) {
        final ExpressInfoPair item = items.get(position);
        holder.binding.contextText.setText(item.getContext());
        holder.binding.timeText.setText(item.getTime());
        // The first entry uses one dot drawable and every later entry uses the other.
        holder.binding.dotImage.setImageResource(position == 0 ? 2131231015 : 2131230976);
        holder.binding.topLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // With 3 items, only position 2 hides its bottom line; a single item hides both its top
        // and bottom lines.
        holder.binding.bottomLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // The dot's layout params are cast to MarginLayoutParams, so its parent must supply
        // margin-aware params.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) holder.binding.dotImage.getLayoutParams();
        // Later rows push the dot down by 6dp converted to pixels; the first row's dot has no top
        // margin.
        layoutParams.topMargin = position == 0 ? 0 : CommonUtils.dip2px(6.0F);
        // The mutated params are set back so the view lays itself out again with the new margin.
        holder.binding.dotImage.setLayoutParams(layoutParams);
    }


    public ExpressInfoAdapter() {
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
