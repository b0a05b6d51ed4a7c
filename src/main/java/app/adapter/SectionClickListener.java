/*
 * Click listener shared by SectionAdapter and ContentListAdapter, told apart by the type code.
 * Types 0 and 1 come from SectionAdapter: they record the element's position on the reader
 * fragment and open a ChoiceDialogFragment whose listener is an ElementToggleCallback for that
 * element id. Type 2 is set by the second constructor. It moves the ContentListAdapter selection
 * and reports the position to an IntConsumer.
 */
package app.adapter;

import app.dialog.ChoiceDialogFragment;
import app.memoir.ui.CallbackHub;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui2.ElementToggleCallback;
import app.memoir.ui2.ReaderFragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

import java.util.function.IntConsumer;

/**
 * @描述 模板 - 查看
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int type;// 类型标识
    public final RecyclerView.Adapter<?> owner;// 所属适配器
    public final Object data;// 数据
    /**
     * Captured when the listener is built at bind time. For types 0 and 1 it becomes the
     * fragment's page index, and for type 2 it is the value reported.
     */
    public final int position;// 位置

    /**
     * SectionAdapter对应的监听器构造函数
     *
     * @param owner    所属适配器
     * @param position 位置
     * @param data     数据对象（SectionElementVo类型）
     * @param type     类型标识
     */
    public SectionClickListener(SectionAdapter owner, int position, SectionElementVo data, int type) {
        this.type = type;
        this.owner = owner;
        this.position = position;
        this.data = data;
    }

    /**
     * ContentListAdapter对应的监听器构造函数
     *
     * @param owner    所属适配器
     * @param data     被点击的ViewHolder
     * @param position 位置
     */
    public SectionClickListener(ContentListAdapter owner, CardViewHolder data, int position) {
        // Fixed to 2, so this constructor always reaches the default branch.
        this.type = 2;
        this.owner = owner;
        this.data = data;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                // 解包数据对象
                SectionElementVo item = (SectionElementVo) data;
                SectionAdapter host = (SectionAdapter) owner;
                // 记录位置并弹出删除照片确认框
                CallbackHub listener = host.onSectionClickListener;
                if (listener != null) {
                    String id = item.getId();
                    ReaderFragment fragment = (ReaderFragment) listener.target;
                    // The position is stored before the dialog appears, so it is already set when
                    // the dialog's callback runs.
                    fragment.pageIndex = position;
                    // This branch pairs dialog mode 3 with callback mode 0, and the next pairs 4
                    // with 1. The tags deletePhoto and deleteFeedback name the two dialogs in the
                    // fragment manager.
                    ChoiceDialogFragment dialog = ChoiceDialogFragment.newInstance(3);
                    dialog.listener = new ElementToggleCallback(listener, id, 0);
                    dialog.show(fragment.getParentFragmentManager(), "deletePhoto");
                }
                break;
            }
            case 1: {
                SectionAdapter host = (SectionAdapter) owner;
                SectionElementVo item = (SectionElementVo) data;// 解包数据对象
                // 记录位置并弹出删除意见反馈确认框
                CallbackHub listener = host.onSectionClickListener;
                if (listener != null) {
                    String id = item.getId();
                    ReaderFragment fragment = (ReaderFragment) listener.target;
                    fragment.pageIndex = position;
                    ChoiceDialogFragment dialog = ChoiceDialogFragment.newInstance(4);
                    dialog.listener = new ElementToggleCallback(listener, id, 1);
                    dialog.show(fragment.getParentFragmentManager(), "deleteFeedback");
                }
                break;
            }
            default: {// 选中列表项
                ContentListAdapter host = (ContentListAdapter) owner;
                CardViewHolder viewHolder = (CardViewHolder) data;
                // The highlight uses the holder's live adapter position, while the IntConsumer
                // gets the position captured at bind time. The two can differ if rows move without
                // a rebind. host.data must hold an IntConsumer for this path.
                host.selectedPosition = viewHolder.getBindingAdapterPosition();
                host.notifyDataSetChanged();
                IntConsumer listener = (IntConsumer) host.data;
                if (listener != null) {
                    listener.accept(position);
                }
            }
            break;
        }
    }
}
