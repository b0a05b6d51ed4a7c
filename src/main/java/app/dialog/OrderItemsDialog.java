/*
 * Dialog showing a vertical list under a tappable caption, opened from the order detail screen.
 * createBinding inflates the layout and checks that both the list and the caption exist.
 * setupViews gives the list a linear layout, 20 dp dividers in the line color and a
 * ContentListAdapter in mode 1. The same adapter is then handed to the caption's
 * ActionClickListener with action 9.
 */
package app.dialog;

import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.OrderActionHelper;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ActionClickListener;
import app.api.DeviceUtils;
import app.base.BaseDialog;
import app.binding.FrameListCaptionBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;

import androidx.viewbinding.ViewBinding;

public final class OrderItemsDialog extends BaseDialog {

    public static final int DEFAULT_ID = 0;

    public final Context context;
    public final OrderActionHelper order;

    /**
     * The activity serves both as the Context for the base dialog and as the context kept for the
     * adapter and divider.
     */
    public OrderItemsDialog(OrderDetailActivity context, OrderActionHelper order) {
        super(context);
        this.context = context;
        this.order = order;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492953, null, false);
        // id follows each lookup, so the exception below reports the view that is missing.
        int id = 2131296883;
        RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131296883, view);
        if (recycler != null) {
            id = 2131297010;
            TextView captionText = (TextView) DeviceUtils.findChildViewById(2131297010, view);
            if (captionText != null) {
                return new FrameListCaptionBinding((FrameLayout) view, recycler, captionText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((FrameListCaptionBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FrameListCaptionBinding) binding).recycler.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .size(CommonUtils.dip2px(20.0F)).colorResId(R.color.line_color).build());
        // Created once here and passed to both the list and the caption listener, so both refer to
        // the same adapter instance.
        ContentListAdapter adapter = new ContentListAdapter(this.context, 1);
        ((FrameListCaptionBinding) binding).recycler.setAdapter(adapter);
        ((FrameListCaptionBinding) binding).captionText.setOnClickListener(new ActionClickListener(this, 9, adapter));
    }
}
