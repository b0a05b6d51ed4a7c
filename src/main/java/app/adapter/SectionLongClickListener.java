/*
 * Long-press handler for a SectionAdapter element that switches the reader fragment into editing.
 * It hides the draft review activity's header, shows the action layout, and saves the element's
 * id, text and feedback on the fragment.
 */
package app.adapter;

import app.binding.ChapterBinding;
import app.memoir.ui.CallbackHub;
import app.memoir.ui2.ClipEdge;
import app.memoir.ui2.ReaderFragment;

import android.view.View;

import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

/**
 * @描述 模板 - 长按
 */
public final class SectionLongClickListener implements View.OnLongClickListener {
    public final SectionAdapter owner;// 所属适配器
    public final SectionElementVo section;// 当前段落

    /**
     * 主事件监听器构造函数
     *
     * @param owner   所属适配器，管理相关的操作和回调
     * @param section 章节元素值对象，提供段落信息
     */
    public SectionLongClickListener(SectionAdapter owner, SectionElementVo section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public boolean onLongClick(View v) {
        // 获取回调中心，处理相关操作
        CallbackHub listener = owner.onSectionClickListener;
        // Without a hub the press is still consumed by the return below, so a long press does not
        // also fire the view's click listener.
        if (listener != null) {
            // 提取段落信息
            String id = section.getId();
            String text = section.getText();
            String feedback = section.getFeedback();
            ReaderFragment target = (ReaderFragment) listener.target;
            ClipEdge callbacks = target.callbacks;
            // A non-null callbacks must be a DraftReviewActivity, or the cast throws. A null
            // callbacks skips the header change, but the action layout is still shown.
            if (callbacks != null) {
                ((DraftReviewActivity) callbacks).setHeaderVisibility(View.GONE);
            }
            // 显示编辑区域
            ((ChapterBinding) target.binding).actionLayout.setVisibility(View.VISIBLE);
            // 记录长按段落的ID、文本和反馈
            target.lastTitle = id;
            target.lastSubTitle = text;
            target.lastSectionId = feedback;
        }
        // 返回true表示事件已消费，不需要进一步处理
        return true;
    }
}
