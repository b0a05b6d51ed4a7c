/*
 * Lists the clues of one outline, numbered from 1. Each row gets a tappable label that opens
 * outline feedback, shown only when the parent OutlineAdapter has a non-empty tip. The parent sets
 * clues and refreshes. The label's click goes through GroupClickListener, which reads the same tip
 * as the order id.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.Outline;

import app.binding.ConstraintTitlesBinding;
import app.api.DeviceUtils;

import java.util.List;

/**
 * @描述 提纲 - 线索适配器
 */
public final class OutlineClueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The tip is read at every bind, so rows already on screen change only after a refresh.
     */
    public final OutlineAdapter presenter;// 提纲适配器

    public List<Outline.Clue> clues;// 线索列表

    /**
     * 构造函数
     *
     * @param presenter 提纲适配器
     */
    public OutlineClueAdapter(OutlineAdapter presenter) {
        this.presenter = presenter;
    }

//------------------------------------------------------------------------------
// Overrides of RecyclerView.Adapter<RecyclerView.ViewHolder>
//------------------------------------------------------------------------------

    @Override
    public int getItemCount() {
        // Null clues give an empty list.
        return clues == null ? 0 : clues.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载布局并查找必需的子视图
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493019, parent, false);
        // The first child is only checked for presence and is not kept in the binding. missingId
        // names whichever of the three lookups failed first.
        int missingId = 2131296520;
        if (DeviceUtils.findChildViewById(2131296520, view) != null) {
            missingId = 2131296797;
            TextView titleOne = (TextView) DeviceUtils.findChildViewById(2131296797, view);
            if (titleOne != null) {
                missingId = 2131296901;
                TextView titleTwo = (TextView) DeviceUtils.findChildViewById(2131296901, view);
                if (titleTwo != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    ConstraintTitlesBinding binding = new ConstraintTitlesBinding(layout, titleOne, titleTwo);
                    return new OutlineClueViewHolder(binding);
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * 绑定ViewHolder
     *
     * @param holder   ViewHolder
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OutlineClueViewHolder hostHolder = (OutlineClueViewHolder) holder;// 获取当前ViewHolder
        Context context = hostHolder.itemView.getContext();// 获取当前上下文
        // The title comes from a string resource with the one-based number and the clue content,
        // so position 0 shows as clue 1.
        Outline.Clue clue = this.clues.get(position);// 获取当前线索
        ((ConstraintTitlesBinding) hostHolder.binding).titleOne.setText(context.getString(2131755419, position + 1, clue.getContent()));
        // 判断是否有提示
        if (TextUtils.isEmpty(this.presenter.tip)) {
            // 没有提示则隐藏标签
            ((ConstraintTitlesBinding) hostHolder.binding).titleTwo.setVisibility(View.GONE);
            // Returning here skips setting a listener. A hidden label may keep a listener from an
            // earlier bind, but it cannot be tapped while GONE. Visible labels get type 3, which
            // GroupClickListener handles in its default branch.
            return;
        }
        // 添加点击事件
        ((ConstraintTitlesBinding) hostHolder.binding).titleTwo.setVisibility(View.VISIBLE);
        ((ConstraintTitlesBinding) hostHolder.binding).titleTwo.setOnClickListener(new GroupClickListener(this, context, clue, 3));
    }
}
