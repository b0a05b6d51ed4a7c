/*
 * Lists MemoirsPackageVo packages as single-choice cards, with selectedId holding the chosen
 * package's id. Each bind compares the item's id with selectedId to set the selected state of the
 * card and its check image. It then fills the title, price and four introduction texts, and adds a
 * trailing icon to the title of top items. The detail text and the card root get click listeners
 * built from this adapter and the item, and the root's listener also receives the selected state
 * from this bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.view.GradientTextView;

import app.api.DeviceUtils;
import app.binding.PackageBinding;

import java.util.List;
import java.util.Objects;

public final class PackageAdapter extends RecyclerView.Adapter<PackageViewHolder> {

    /**
     * Used to inflate cards and to format the price string.
     */
    public final Context context;
    public com.google.android.material.datepicker.j_2 datePicker;


    public PackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Null shows as an empty list; null entries are skipped when binding.
     */
    public List<MemoirsPackageVo> items;

    /**
     * Matched with Objects.equals, so when this is null only an item whose id is also null counts
     * as selected.
     */
    public Integer selectedId;

    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(2131493004, parent, false);
        // missingId moves forward with each lookup, so the exception names the first child view
        // that is absent.
        int missingId = 2131296414;
        ImageView checkImage = (ImageView) DeviceUtils.findChildViewById(2131296414, view);
        if (checkImage != null) {
            // The card's root must be a LinearLayout; it is passed to PackageBinding for two of
            // its views.
            LinearLayout layout = (LinearLayout) view;
            missingId = 2131296613;
            TextView goodsIntroText = (TextView) DeviceUtils.findChildViewById(2131296613, view);
            if (goodsIntroText != null) {
                missingId = 2131296653;
                TextView interviewIntroText = (TextView) DeviceUtils.findChildViewById(2131296653, view);
                if (interviewIntroText != null) {
                    missingId = 2131296803;
                    GradientTextView priceText = (GradientTextView) DeviceUtils.findChildViewById(2131296803, view);
                    if (priceText != null) {
                        missingId = 2131296804;
                        GradientTextView titleText = (GradientTextView) DeviceUtils.findChildViewById(2131296804, view);
                        if (titleText != null) {
                            missingId = 2131296843;
                            TextView writingIntroText = (TextView) DeviceUtils.findChildViewById(2131296843, view);
                            if (writingIntroText != null) {
                                missingId = 2131296906;
                                TextView revisionIntroText = (TextView) DeviceUtils.findChildViewById(2131296906, view);
                                if (revisionIntroText != null) {
                                    missingId = 2131296973;
                                    TextView detailText = (TextView) DeviceUtils.findChildViewById(2131296973, view);
                                    if (detailText != null) {
                                        PackageBinding binding = new PackageBinding(layout, checkImage, layout,
                                                goodsIntroText, interviewIntroText, priceText, titleText,
                                                writingIntroText, revisionIntroText, detailText);
                                        return new PackageViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int position) {
        final MemoirsPackageVo item = items.get(position);
        if (item != null) {
            // Both the card and the check image reflect this flag, so the selected look of both
            // views comes from one comparison.
            final boolean selected = Objects.equals(item.getId(), selectedId);

            holder.binding.contentLayout.setSelected(selected);
            holder.binding.checkImage.setSelected(selected);

            holder.binding.titleText.setText(item.getTitle());
            // The package's price string is inserted into a format string resource.
            holder.binding.priceText.setText(context.getString(2131755337, item.getPriceString()));

            holder.binding.interviewIntroText.setText(item.getInterviewIntroduction());

            holder.binding.writingIntroText.setText(item.getWritingIntroduction());

            holder.binding.revisionIntroText.setText(item.getRevisionIntroduction());
            holder.binding.goodsIntroText.setText(item.getGoodsIntroduction());

            boolean isTop = item.isTop();
            // The icon goes in the right-hand drawable slot only for top items; passing 0
            // otherwise clears an icon a recycled card may still show.
            holder.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isTop ? 2131230983 : 0, 0);

            // Code 7 marks a detail click. The root's listener keeps the selected flag from this
            // bind, so after selectedId changes the rows must be rebound for their listeners to
            // see the new state.
            holder.binding.detailText.setOnClickListener(new ActionClickListener(
                    this, 7, item));

            // 选择/释放选择
            holder.binding.rootLayout.setOnClickListener(new IllustrationClickListener(
                    this, selected, item, 3));
        }
    }


    @Override
    public int getItemCount() {
        // Null counts as 0.
        return items == null ? 0 : items.size();
    }
}
