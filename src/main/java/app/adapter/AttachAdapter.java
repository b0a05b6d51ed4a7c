/*
 * Shows attachable goods as a selectable list and keeps the chosen quantity of each one, keyed by
 * item id, in the quantities map. onCreateViewHolder gathers a row's child views into a binding.
 * onBindViewHolder draws the price and either a check mark or add, minus and plus count controls,
 * and hands this adapter to each click listener it creates. buildOrderItems and totalPriceCent
 * then read the same items list and quantities map to turn the current picks into order lines and
 * a total in cents.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.MemoirsAttachVo;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.view.AImageView;

import app.api.DeviceUtils;
import app.binding.AttachItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * 附件商品选择列表Adapter
 */
public final class AttachAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows and to read the price format strings.
     */
    public final Context context;

    // 记录每个item的数量（0表示未选）
    public final HashMap<Integer, Integer> quantities;

    /**
     * getItemCount treats null as empty, but findAttachById, totalPriceCent and isQuantitySelected
     * iterate this list without a null check, so it must be set before they are called.
     */
    public List<MemoirsAttachVo> items;

    public com.google.android.material.datepicker.j_2 datePicker;

    /**
     * The quantities map starts empty, so every item reads as quantity 0, unselected, until a
     * listener stores a count.
     */
    public AttachAdapter(Context context) {
        this.context = context;
        this.quantities = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(2131493003, parent, false);
        // missingId is moved forward before each lookup, so when one lookup fails it still holds
        // that view's id. For example, if the add button and check view are found but the count
        // text is not, it stays at the count text's id and the exception below names it.
        int missingId = 2131296329;
        ImageView addButton = (ImageView) DeviceUtils.findChildViewById(2131296329, view);
        if (addButton != null) {
            missingId = 2131296330;
            ImageView checkView = (ImageView) DeviceUtils.findChildViewById(2131296330, view);
            if (checkView != null) {
                missingId = 2131296464;
                TextView countText = (TextView) DeviceUtils.findChildViewById(2131296464, view);
                if (countText != null) {
                    missingId = 2131296720;
                    ImageView minusButton = (ImageView) DeviceUtils.findChildViewById(2131296720, view);
                    if (minusButton != null) {
                        missingId = 2131296754;
                        LinearLayout countLayout = (LinearLayout) DeviceUtils.findChildViewById(2131296754, view);
                        if (countLayout != null) {
                            missingId = 2131296835;
                            AImageView photoImage = (AImageView) DeviceUtils.findChildViewById(2131296835, view);
                            if (photoImage != null) {
                                missingId = 2131296841;
                                ImageView plusButton = (ImageView) DeviceUtils.findChildViewById(2131296841, view);
                                if (plusButton != null) {
                                    missingId = 2131296856;
                                    TextView priceText = (TextView) DeviceUtils.findChildViewById(2131296856, view);
                                    if (priceText != null) {
                                        missingId = 2131297073;
                                        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                                        if (titleText != null) {
                                            // The row's root is cast to RelativeLayout, so the
                                            // layout's root must be of that type.
                                            AttachItemBinding binding = new AttachItemBinding((RelativeLayout) view,
                                                    addButton, checkView, countText, minusButton, countLayout,
                                                    photoImage, plusButton, priceText, titleText);
                                            return new AttachViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id's resource name goes into the exception
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns AttachViewHolder.
        AttachViewHolder viewHolder = (AttachViewHolder) holder;
        MemoirsAttachVo item = items.get(position);
        // A null entry binds nothing, so a recycled row keeps its previous texts and listeners.
        if (item != null) {
            final Integer attachId = item.getId();
            viewHolder.binding.photoImage.setImage(item.getPhotoUrl());
            viewHolder.binding.titleText.setText(item.getTitle());
            if (!TextUtils.isEmpty(item.getUnit())) {
                // Cents are divided by 100 as a float, so 1990 cents passes 19.9 to formatPrice.
                // An item with a unit uses the two-argument format string; one without uses the
                // one-argument string.
                viewHolder.binding.priceText.setText(context.getString(
                        2131755061,
                        AppTextUtil.formatPrice((float) item.getActPriceCent() / 100),
                        item.getUnit()));
            } else {
                viewHolder.binding.priceText.setText(context.getString(
                        2131755060,
                        AppTextUtil.formatPrice((float) item.getActPriceCent() / 100)
                ));
            }

            // An item allowed more than one per order gets counter controls; one limited to 1 gets
            // a check mark. For example, a limit of 3 uses the counter and a limit of 1 uses the
            // check mark.
            boolean multiSelectable = item.getMaxQuantityPerOrder() > 1;
            // An id with no entry reads as 0, the unselected state.
            int qty = quantities.getOrDefault(attachId, 0);

            if (multiSelectable) {
                viewHolder.binding.checkView.setVisibility(View.GONE);
                // With quantity 0 only the add button shows; once it is positive, the count row
                // replaces it.
                viewHolder.binding.addButton.setVisibility(qty > 0 ? View.GONE : View.VISIBLE);
                viewHolder.binding.countLayout.setVisibility(qty > 0 ? View.VISIBLE : View.GONE);
                viewHolder.binding.countText.setText("" + qty);
                // Plus is disabled at the limit: with a limit of 3 and quantity 3 it cannot be
                // pressed.
                viewHolder.binding.plusButton.setEnabled(qty < item.getMaxQuantityPerOrder());
            } else {
                // Single-choice rows show only the check view, whose selected state mirrors
                // whether the quantity is above 0.
                viewHolder.binding.checkView.setVisibility(View.VISIBLE);
                viewHolder.binding.checkView.setSelected(qty > 0);
                viewHolder.binding.addButton.setVisibility(View.GONE);
                viewHolder.binding.countLayout.setVisibility(View.GONE);
            }

            // 选择/释放选择
            viewHolder.binding.checkView.setOnClickListener(new AttachCheckListener(
                    this, viewHolder, attachId, position, item));

            // All four listeners are rebuilt on every bind, so each carries the id, position and
            // item of the row's current content. The minus and plus listeners are the same class
            // and differ only in their last argument, 0 or 1.
            viewHolder.binding.addButton.setOnClickListener(new AttachItemClickListener(
                    this, item, attachId, position));

            // - 按钮
            viewHolder.binding.minusButton.setOnClickListener(new CountChangeListener(
                    this, attachId, position, 0));

            // + 按钮
            viewHolder.binding.plusButton.setOnClickListener(new CountChangeListener(
                    this, attachId, position, 1));
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Linear search using Objects.equals, so a null id matches an item whose id is null; returns
     * the first match, or null if none matches.
     */
    public MemoirsAttachVo findAttachById(Integer attachId) {
        for (MemoirsAttachVo item : items) {
            if (Objects.equals(attachId, item.getId())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Gives one order line for each item with a positive quantity, in list order; a null or empty
     * list yields an empty list, not null.
     */
    public ArrayList<OrderAttachGoodsItem> buildOrderItems() {
        ArrayList<OrderAttachGoodsItem> orderItems = new ArrayList<>();
        if (items == null || items.isEmpty()) {
            return orderItems;
        }
        for (MemoirsAttachVo item : items) {
            int qty = quantities.getOrDefault(item.getId(), 0);
            if (qty > 0) {
                OrderAttachGoodsItem orderItem = new OrderAttachGoodsItem.Builder()
                        .attachId(item.getId())
                        .quantity(qty)
                        .title(item.getTitle())
                        .priceCent(item.getActPriceCent())
                        .photoUrl(item.getPhotoUrl())
                        .associatedAttachId(item.getAssociatedAttachId())
                        .build();
                orderItems.add(orderItem);
            }
        }
        return orderItems;
    }

    /**
     * Sums price times quantity in int cents. For example, 1990 × 2 plus 500 × 1 gives 4480.
     */
    public int totalPriceCent() {
        int total = 0;
        for (MemoirsAttachVo item : items) {
            int qty = quantities.getOrDefault(item.getId(), 0);
            if (qty > 0) {
                total += item.getActPriceCent() * qty;
            }
        }
        return total;
    }

    /**
     * 已选或未
     */
    public boolean isQuantitySelected(Integer itemId) {
        // Finds the index of the first item with this id. If the loop runs past the end, i equals
        // the size and the id counts as unselected, even when the quantities map holds an entry
        // for it.
        int i = 0;
        for (; i < items.size(); i++) {
            if (Objects.equals(itemId, items.get(i).getId())) {
                break;
            }
        }
        if (i == items.size()) {
            return false;
        }
        return quantities.getOrDefault(items.get(i).getId(), 0) > 0;
    }
}
