/*
 * Reacts to a selected index. Mode 0 centres that tab on the outline review screen and scrolls the
 * vertical list to the matching group; any other mode turns the view outline pager to that page.
 * target must be an OutlineReviewActivity for mode 0 and a ViewOutlineActivity otherwise.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;
import com.telvorix.mymemoir.activity.OutlineReviewActivity;
import com.telvorix.mymemoir.activity.ViewOutlineActivity;
import com.telvorix.mymemoir.utils.ViewUtils;

import java.util.function.IntConsumer;

public final class OutlineScrollListener implements IntConsumer {
    public final BaseActivity target;
    public final int mode;

    public OutlineScrollListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(int index) {
        switch (mode) {
            case 0 -> {
                final var activity = (OutlineReviewActivity) target;
                final var binding = activity.binding;
                // 控制选中效果
                ViewUtils.scrollToPositionWithHorizontalCenter(binding.horizontalRecycler, index, true);
                // 滑动垂直列表
                if (activity.outlines != null) {
                    int position = 0;
                    // 计算坐标
                    for (int i = 0; i < index; i++) {
                        position += ((OutlineGroup) activity.outlines.get(i)).getOutlines().size();
                    }
                    // 跳过组标题
                    activity.verticalLayoutManager.scrollToPositionWithOffset(position + 1, 0);
                }
            }
            default -> {
                final var activity = (ViewOutlineActivity) target;
                activity.binding.viewPager.setCurrentItem(index);
            }
        }
    }
}
