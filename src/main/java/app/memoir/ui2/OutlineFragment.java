/*
 * Fragment that lists the outlines of one OutlineGroup, taken from the arguments under
 * "extra_group". createBinding requires a RecyclerView in the layout. setupViews gives it a
 * vertical layout manager and 20dp transparent dividers, hands the group's outlines to a new
 * OutlineAdapter, and, when the group has a header, adds an inflated title-and-content view as an
 * adapter header. onCreate must have set group before setupViews runs, since setupViews
 * dereferences it.
 */
package app.memoir.ui2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OutlineAdapter;

import app.binding.ConstraintListBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.OutlineGroup;
import com.telvorix.mymemoir.retrofit.bean.OutlineHeader;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.xiaomi.push.e5_2;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import app.api.DeviceUtils;


public class OutlineFragment extends BaseBindingFragment<ConstraintListBinding> {
    public OutlineGroup group;
    public OutlineAdapter adapter;
    /**
     * Stays null when the group has no header.
     */
    public e5_2 headerBinding;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.layout_list_constraint, container, false);
        RecyclerView recyclerView = (RecyclerView) DeviceUtils.findChildViewById(2131296796, view);
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131296796);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ConstraintListBinding((ConstraintLayout) view, recyclerView);
    }

    @Override
    public final void setupViews() {
        adapter = new OutlineAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The divider is transparent, so it acts only as 20dp of spacing between items, converted
        // to pixels by dip2px.
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(CommonUtils.dip2px(20f)).color(Color.TRANSPARENT).build());
        binding.recyclerView.setAdapter(adapter);
        // The adapter is given the group's list and refreshed before any header is added.
        adapter.outlines = group.getOutlines();
        adapter.notifyDataSetChanged();
        if (group.getOutlineHeader() != null) {
            LayoutInflater inflater = getLayoutInflater();
            headerBinding = e5_2.t(inflater);
            OutlineHeader header = group.getOutlineHeader();
            ((TextView) headerBinding.c).setText(header.getTitle());
            ((TextView) headerBinding.b).setText(header.getContent());
            LinearLayout headerView = (LinearLayout) headerBinding.a;
            // headerViews is created on first use, so the header can be added even if the adapter
            // never allocated the list.
            if (adapter.headerViews == null) {
                adapter.headerViews = new ArrayList<>();
            }
            adapter.headerViews.add(headerView);
            // A second refresh is needed so the adapter picks up the header added after the first
            // notify.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the login fragments, arguments are required here; a missing bundle throws before
        // any view is built.
        group = (OutlineGroup) getArguments().getSerializable("extra_group");
    }
}
