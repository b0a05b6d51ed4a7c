/*
 * Dialog that walks through a list of attachment pairs one at a time. For each pair it shows both
 * titles in a summary line, plus the second item's photo, title and price. items and position are
 * shared with AttachCompareClickListener, which advances position and calls refreshContent;
 * setupViews attaches those listeners and draws the first pair. All view access goes through the
 * binding cast to the AttachCompareBinding that createBinding returns.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.api.DeviceUtils;
import app.base.BaseDialog;
import app.binding.AttachCompareBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.MemoirsAttachVo;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.view.AImageView;

import androidx.viewbinding.ViewBinding;

import java.util.List;
import app.memoir.ui.CallbackHub;

/**
 * <p>
 * 附加物品比较对话框
 */
public final class AttachCompareDialog extends BaseDialog {
    public final Context context;

    /**
     * Its target is cast to ListAttachActivity by the confirm handler, so it must wrap that
     * activity when pairs can be confirmed.
     */
    public final CallbackHub callback;
    /**
     * Each pair holds two MemoirsAttachVo objects: first supplies only a title, second supplies
     * title, photo and price.
     */
    public List<android.util.Pair> items;
    /**
     * Index of the pair on screen; starts at 0 and is raised by the click listener only while a
     * later pair exists, so it stays inside the list.
     */
    public int position;

    /**
     * @param items 附加物品比对项集列表。
     */
    public AttachCompareDialog(Context context, List<android.util.Pair> items, CallbackHub callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.position = 0;
    }

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn, and id always holds the one being checked, so
        // a missing view fails with that view's resource name.
        View view = getLayoutInflater().inflate(2131492952, null, false);
        int id = 2131296360;
        TextView priceText = (TextView) DeviceUtils.findChildViewById(2131296360, view);
        if (priceText != null) {
            id = 2131296396;
            TextView nextButton = (TextView) DeviceUtils.findChildViewById(2131296396, view);
            if (nextButton != null) {
                id = 2131296437;
                TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
                if (confirmButton != null) {
                    id = 2131296813;
                    TextView summaryText = (TextView) DeviceUtils.findChildViewById(2131296813, view);
                    if (summaryText != null) {
                        id = 2131296835;
                        AImageView photoView = (AImageView) DeviceUtils.findChildViewById(2131296835, view);
                        if (photoView != null) {
                            id = 2131297073;
                            TextView nameText = (TextView) DeviceUtils.findChildViewById(2131297073, view);
                            if (nameText != null) {
                                return new AttachCompareBinding((FrameLayout) view, priceText, nextButton,
                                        confirmButton, summaryText, photoView, nameText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((AttachCompareBinding) binding).nextButton.setOnClickListener(new AttachCompareClickListener(this, 0));
        ((AttachCompareBinding) binding).confirmButton.setOnClickListener(new AttachCompareClickListener(this, 1));
        // Draws the first pair at once, since the constructor set position to 0.
        refreshContent();
    }

    /**
     * 刷新对比内容。
     */
    public final void refreshContent() {
        // With no pairs nothing is drawn and the inflated layout keeps its own texts. Prices are
        // kept in cents and divided by 100 for display, so an actPriceCent of 1999 is formatted
        // from 19.99f.
        if (items == null || items.isEmpty()) {
            return;
        }
        ((AttachCompareBinding) binding).summaryText.setText(context.getString(R.string.format_memoir_attach_compare,
                ((MemoirsAttachVo) items.get(position).first).getTitle(), ((MemoirsAttachVo) items.get(position).second).getTitle()));
        ((AttachCompareBinding) binding).photoView.setImage(((MemoirsAttachVo) items.get(position).second).getPhotoUrl());
        ((AttachCompareBinding) binding).nameText.setText(((MemoirsAttachVo) items.get(position).second).getTitle());
        ((AttachCompareBinding) binding).priceText.setText(context.getString(R.string.format_memoir_attach_price,
                AppTextUtil.formatPrice(((MemoirsAttachVo) items.get(position).second).getActPriceCent() / 100f)));
    }
}
