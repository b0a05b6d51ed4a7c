/*
 * Shows a height-capped list of choices, with one entry marked as the current selection, and
 * reports taps through the consumer passed in. createBinding needs only the RecyclerView and uses
 * the root layout for both remaining binding slots. setupViews caps the height, then hands the
 * items, the selected string and the consumer to a MultiTypeAdapter by setting its fields
 * directly.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter;
import app.api.DeviceUtils;
import app.base.BaseDialog;
import androidx.viewbinding.ViewBinding;
import app.binding.SelectionListBinding;
import app.core.ActivityStack;
import app.memoir.ui2.SectionClickConsumer;

import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.MaxHeightLinearLayout;

import java.util.List;
import java.util.function.Consumer;

public final class SelectionListDialog extends BaseDialog {


    public final Consumer callback;
    public List items;
    /**
     * Passed on unchanged to the adapter's context field in setupViews.
     */
    public String selected;
    public MultiTypeAdapter adapter;

    public SelectionListDialog(Context context, List list, String str, SectionClickConsumer sectionClickConsumer) {
        super(context);
        this.items = list;
        this.callback = sectionClickConsumer;
        this.selected = str;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492959, null, false);
        RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131296400, view);
        if (recycler == null) {
            String resourceName = view.getResources().getResourceName(2131296400);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        MaxHeightLinearLayout layout = (MaxHeightLinearLayout) view;
        return new SelectionListBinding(recycler, layout, layout);
    }

    @Override
    public final void setupViews() {
        int[] screenMetrics = CommonUtils.getScreenDisplayMetrics(ActivityStack.getInstance().currentActivity());
        int screenHeight = screenMetrics[1];
        int minMargin = CommonUtils.dip2px(132);
        // Same rule as ListPickerDialog: the cap is the second metric minus dip2px(132), for
        // example 2340 - 396 = 1944 pixels.
        int containerMaxHeight = screenHeight - minMargin;
        ((SelectionListBinding) binding).container.setMaxHeight(containerMaxHeight);

        this.adapter = new MultiTypeAdapter();
        ((SelectionListBinding) binding).recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.extra = callback;
        ((SelectionListBinding) binding).recycler.setAdapter(adapter);
        adapter.items = this.items;
        adapter.context = this.selected;
        // Needed because items, context and extra are plain field assignments made after
        // setAdapter, and these do not notify the adapter; without this call the list would stay
        // as first bound.
        adapter.notifyDataSetChanged();
    }

}
