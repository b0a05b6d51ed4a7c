/*
 * Supplies the pages of the draft review pager in one of two layouts, chosen by pageType at
 * construction. Type 0 shows a single reader page that receives every chapter at once, serialized
 * to JSON with the order id and book titles from the host activity. Any other type shows one
 * outline page per OutlineGroup in chapters. While chapters is null, the pager has no pages.
 */
package app.memoir.ui;

import app.memoir.ui2.BaseBindingFragment;
import app.memoir.ui2.OutlineFragment;
import app.memoir.ui2.ReaderFragment;

import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;

import java.util.List;
import android.os.Bundle;

public final class DraftReviewPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final BaseActivity host;
    public List chapters;
    public final int pageType;

    public DraftReviewPagerAdapter(BaseActivity baseActivity, androidx.fragment.app.FragmentActivity fragmentActivity, int i) {
        super(fragmentActivity);
        this.pageType = i;
        this.host = baseActivity;
    }

    @Override // androidx.viewpager2.adapter.f_2
    public final BaseBindingFragment createFragment(int i) {
        switch (this.pageType) {
            case 0:
                // The host is cast to DraftReviewActivity here, so type 0 needs that host, with
                // its indexResponse already set.
                DraftReviewActivity draftReviewActivity = (DraftReviewActivity) this.host;
                String str = draftReviewActivity.orderId;
                String bookTitle = draftReviewActivity.indexResponse.getBookTitle();
                String bookSubTitle = ((DraftReviewActivity) this.host).indexResponse.getBookSubTitle();
                List list = this.chapters;
                Bundle bundle = new Bundle();
                bundle.putString("extra_order_id", str);
                bundle.putString("extra_title", bookTitle);
                bundle.putString("extra_sub_title", bookSubTitle);
                bundle.putString("extra_chapters", new com.google.gson.Gson().toJson(list));
                ReaderFragment readerFragment = new ReaderFragment();
                readerFragment.setArguments(bundle);
                return readerFragment;
            default:
                // Position i indexes chapters directly, so in this layout every element must be an
                // OutlineGroup.
                OutlineGroup outlineGroup = (OutlineGroup) this.chapters.get(i);
                OutlineFragment outlineFragment = new OutlineFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("extra_group", outlineGroup);
                outlineFragment.setArguments(bundle2);
                return outlineFragment;
        }
    }

    @Override // androidx.viewpager2.adapter.f_2
    public final int getItemCount() {
        switch (this.pageType) {
            case 0:
                // Example: type 0 with ten chapters still reports one page, since the reader
                // fragment holds them all.
                return this.chapters != null ? 1 : 0;
            default:
                List list = this.chapters;
                if (list != null) {
                    return list.size();
                }
                return 0;
        }
    }
}
