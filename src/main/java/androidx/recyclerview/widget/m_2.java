package androidx.recyclerview.widget;

import com.telvorix.mymemoir.activity.OutlineReviewActivity;
import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;
import com.telvorix.mymemoir.utils.ViewUtils;

import java.util.List;
import app.memoir.ui.ContentListAdapter;

/**
 * The app's list scroll listener; kind picks the screen. 1 is the outline review: the group whose
 * items are at the top of the list becomes the selected tab.
 */
public final class m_2 extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        OutlineReviewActivity activity = (OutlineReviewActivity) target;
        List outlines = activity.outlines;
        if (outlines == null) {
            return;
        }
        // Row 0 is the header; after it come the groups' items, in order.
        int first = activity.verticalLayoutManager.findFirstVisibleItemPosition() - 1;
        int group = 0;
        for (int end = 0; group < outlines.size(); group++) {
            end += ((OutlineGroup) outlines.get(group)).getOutlines().size();
            if (first < end) {
                break;
            }
        }
        ContentListAdapter tabs = activity.horizontalAdapter;
        if (group < outlines.size() && tabs.selectedPosition != group) {
            tabs.selectedPosition = group;
            tabs.notifyDataSetChanged();
            ViewUtils.scrollToPositionWithHorizontalCenter(activity.binding.horizontalRecycler, group, true);
        }
    }
}
