/*
 * Click listener for SectionAdapter that asks the adapter's CallbackHub to reset the draft review,
 * and does nothing when no hub is set.
 */
package app.adapter;

import android.view.View;
import app.memoir.ui.CallbackHub;

/**
 * @描述 反馈Dialog - callback
 */
public final class CallbackClickListener implements View.OnClickListener {
    public final int type;// 类型标识
    public final SectionAdapter owner;// 所属适配器

    /**
     * 构造函数
     *
     * @param owner 所属适配器
     * @param type  类型标识
     */
    public CallbackClickListener(SectionAdapter owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both branches do the same thing, so the type code has no effect on the outcome.
        switch (type) {
            case 0: {
                CallbackHub listener = owner.onSectionClickListener;
                if (listener != null) {
                    listener.resetDraftReview();
                }
                break;
            }
            default: {
                CallbackHub listener = owner.onSectionClickListener;
                if (listener != null) {
                    listener.resetDraftReview();
                }
                break;
            }
        }
    }
}
