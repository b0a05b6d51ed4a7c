/*
 * Shows a fixed list in a height-capped panel with a close button and reports picks through a
 * consumer supplied by the caller. The constructor keeps the list and the consumer. createBinding
 * verifies the close button, the list and a title view. setupViews caps the panel height, stops
 * outside taps from closing the dialog, adds a transparent 8 dp divider and fills an
 * ExperienceAdapter with the stored items. Item clicks go to an ActivityConsumer built with this
 * dialog rather than to callback directly.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExperienceAdapter;
import app.api.DeviceUtils;
import app.base.BaseDialog;
import androidx.viewbinding.ViewBinding;
import app.binding.ListPickerBinding;
import app.core.ActivityStack;
import app.memoir.ui.ActivityConsumer;
import app.memoir.ui2.SectionClickConsumer;
import app.ui.click.ActionClickListener;

import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class ListPickerDialog extends BaseDialog {


    public final List items;
    public Consumer callback;
    public ExperienceAdapter adapter;

    public ListPickerDialog(Context context, ArrayList arrayList, SectionClickConsumer sectionClickConsumer) {
        super(context);
        this.items = arrayList;
        this.callback = sectionClickConsumer;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492957, null, false);
        // Each lookup records its id first, so the error message names whichever required view is
        // missing.
        int id = 2131296432;
        ImageView closeButton = (ImageView) DeviceUtils.findChildViewById(2131296432, view);
        if (closeButton != null) {
            id = 2131296814;
            RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131296814, view);
            if (recycler != null) {
                MaxHeightLinearLayout layout = (MaxHeightLinearLayout) view;
                // The title view is checked but not kept in the binding; id is set to it only
                // after that check fails, so the message still names it.
                if ((TextView) DeviceUtils.findChildViewById(2131297073, view) != null) {
                    return new ListPickerBinding(layout, closeButton, recycler, layout);
                }
                id = 2131297073;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {


        int[] screenMetrics = CommonUtils.getScreenDisplayMetrics(ActivityStack.getInstance().currentActivity());
        int screenHeight = screenMetrics[1];
        int minMargin = CommonUtils.dip2px(132);
        // Leaves 132 dp of the screen free: if the second metric is 2340 and dip2px(132) returns
        // 396, the cap is 1944 pixels.
        int containerMaxHeight = screenHeight - minMargin;
        ((ListPickerBinding) binding).container.setMaxHeight(containerMaxHeight);
        // Touches outside the panel no longer close it; the close button has its own handler.
        setCanceledOnTouchOutside(false);
        ((ListPickerBinding) binding).closeButton.setOnClickListener(new ActionClickListener(23, this));


        ((ListPickerBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ((ListPickerBinding) binding).recycler.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(getContext()).color(0).size(CommonUtils.dip2px(8)).build());
        this. adapter = new ExperienceAdapter(1);
        adapter.onItemClick = new ActivityConsumer(1, this);
        ((ListPickerBinding) binding).recycler.setAdapter(adapter);
        // The list given to the constructor is handed to the adapter here, after the adapter is
        // attached to the RecyclerView.
        adapter.setItems(this.items);
    }
}
