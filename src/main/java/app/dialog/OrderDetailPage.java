/*
 * Builds a dialog holding a vertical list with an empty-state text. createBinding inflates the
 * layout and verifies that its RecyclerView and TextView exist. setupViews then configures the
 * list layout, the spacing between rows, the adapter and the empty text's click handling.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.adapter.ActionClickListener;
import app.base.BaseDialog;
import app.binding.FrameListTextBinding;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.OrderActionHelper;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;
import app.api.DeviceUtils;

public final class OrderDetailPage extends BaseDialog {
    public final Context context;
    public final OrderActionHelper order;

    public OrderDetailPage(OrderDetailActivity context, OrderActionHelper order) {
        super(context);
        this.context = context;
        this.order = order;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dlg_order_detail_list, null, false);
        // id names the lookup in progress, so the NullPointerException reports whichever required
        // view was missing first.
        int id;
        id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(R.id.recycler, view);
        if (recycler != null) {
            id = R.id.empty_text;
            TextView emptyText = (TextView) DeviceUtils.findChildViewById(R.id.empty_text, view);
            if (emptyText != null) {
                return new FrameListTextBinding((FrameLayout) view, recycler, emptyText);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        ((FrameListTextBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((FrameListTextBinding) binding).recycler.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(context)
                        .size(CommonUtils.dip2px(20))
                        .colorResId(R.color.app_white)
                        .build());
        // The adapter is created with argument 1 and also handed to the empty text's click
        // listener, along with this dialog and the code 10, so the listener acts on the same
        // adapter the list shows.
        ContentListAdapter listAdapter = new ContentListAdapter(context, 1);
        ((FrameListTextBinding) binding).recycler.setAdapter(listAdapter);
        ((FrameListTextBinding) binding).emptyText.setOnClickListener(
                new ActionClickListener(this, 10, listAdapter));

    }

    public static final int INITIAL_POSITION = 0;
}
