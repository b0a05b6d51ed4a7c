/*
 * Lists agency orders in a load-more recycler view, one row per entry in the orders list. The base
 * class calls onCreateDataViewHolder to inflate a row and collect its required views into an
 * OrderItemBinding. It then calls onDataBindViewHolder to copy one order's status, type, name,
 * mobile, creation time and progress label into that row. The list starts empty and is filled
 * through the public orders field, and the row count follows its size.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.CommonUtils2;
import app.api.DeviceUtils;
import app.binding.OrderItemBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.BaseAgencyOrderVo;
import com.telvorix.mymemoir.widget.loadmorerv.BaseLoadMoreRecycleViewAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class OrderAdapter extends BaseLoadMoreRecycleViewAdapter {
    /**
     * Final, so new data must go into this same list. Its size is the data item count.
     */
    public final ArrayList<BaseAgencyOrderVo> orders;
    public final Context context;

    public OrderAdapter(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        this.orders = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(2131492985, parent, false);
        // id of the first required view that is missing
        int missingId = 2131296312;
        // Before each lookup, missingId is set to the id about to be checked. When the chain
        // stops, the exception therefore reports the first view that is absent.
        TextView progressText = (TextView) DeviceUtils.findChildViewById(2131296312, itemView);
        if (progressText != null) {
            missingId = 2131296482;
            TextView mobileText = (TextView) DeviceUtils.findChildViewById(2131296482, itemView);
            if (mobileText != null) {
                missingId = 2131296630;
                TextView nameText = (TextView) DeviceUtils.findChildViewById(2131296630, itemView);
                if (nameText != null) {
                    missingId = 2131296787;
                    // This view must exist, but it is not stored in the binding.
                    if ((LinearLayout) DeviceUtils.findChildViewById(2131296787, itemView) != null) {
                        missingId = 2131296789;
                        TextView createTimeText = (TextView) DeviceUtils.findChildViewById(2131296789, itemView);
                        if (createTimeText != null) {
                            missingId = 2131296868;
                            TextView typeText = (TextView) DeviceUtils.findChildViewById(2131296868, itemView);
                            if (typeText != null) {
                                missingId = 2131297036;
                                TextView statusText = (TextView) DeviceUtils.findChildViewById(2131297036, itemView);
                                if (statusText != null) {
                                    OrderItemBinding binding = new OrderItemBinding((ConstraintLayout) itemView, progressText,
                                            mobileText, nameText, createTimeText, typeText, statusText);
                                    return new OrderViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDataBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BaseAgencyOrderVo order = this.orders.get(position);
        // A null entry is skipped without touching the row.
        if (order == null) return;
        OrderViewHolder myHolder = (OrderViewHolder) holder;
        myHolder.binding.statusText.setText(CommonUtils2.getStatusLabel(order.getTaskStatus()));
        // Order types 3 and 4 get their own labels. Any other value, including 0, shows the normal
        // label.
        if (order.getOrderType() == 3) {
            myHolder.binding.typeText.setText(R.string.common_order_type_self);
        } else if (order.getOrderType() == 4) {
            myHolder.binding.typeText.setText(R.string.common_order_type_trait);
        } else {
            myHolder.binding.typeText.setText(R.string.common_order_type_normal);
        }
        myHolder.binding.nameText.setText(order.getName());
        myHolder.binding.mobileText.setText(order.getMobile());
        // A new formatter is built on every bind. It treats getCreateTime as milliseconds since
        // the epoch and formats in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        myHolder.binding.createTimeText.setText(sdf.format(new Date(order.getCreateTime())));
        // The progress label is one of two fixed strings, chosen by isCompleted.
        final String info = order.isCompleted() ? "项目已完成" : "查看进度";
        myHolder.binding.progressText.setText(info);
        // The whole row is clickable. Its listener receives this adapter, the code 1 and the bound
        // order.
        myHolder.binding.root.setOnClickListener(new ActionClickListener(this, 1, order));
    }

    @Override
    public int getDataItemCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getDataItemViewType(int position) {
        // Every data row uses the same view type, so any recycled order holder can be reused at
        // any position.
        return 0;
    }

}
