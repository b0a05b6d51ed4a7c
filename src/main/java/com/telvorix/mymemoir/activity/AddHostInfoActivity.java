/*
 * Edits a host entry: a member name, a spouse name, a gender choice and a sequence number. start
 * packs the order id, host and gender into a Bundle and launches this screen through the given
 * result launcher. onReadExtras reads them back and takes seq from the host when one is present.
 * onCreate sets up a 5-column sequence grid seeded with seq and attaches one click listener to
 * three text views. It then pre-fills the two inputs from the host and syncs the gender highlight.
 * onCreate and updateGenderSelection depend on the fields onReadExtras fills.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.AddHostInfoClickListener;
import app.memoir.ui.BaseActivity;
import app.adapter.MultiTypeAdapter;
import app.binding.SearchListBinding;
import app.input.DispatchListener;
import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.GridDividerItemDecoration;

import java.util.Objects;
import app.api.DeviceUtils;

public class AddHostInfoActivity extends BaseActivity<SearchListBinding> {
    public static final int DEFAULT_VALUE = 0;

    /**
     * gender is stored with putSerializable so that a null Integer can be passed through;
     * onReadExtras reads it back the same way.
     */
    public static void start(GenealogyActivity activity, String orderId, MemoirsGenealogyMember buildHost,
                             Integer gender, ActivityResultLauncher resultLauncher) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putSerializable("extra_host", buildHost);
        bundle.putSerializable("extra_gender", gender);
        startActivityForResult(activity, AddHostInfoActivity.class, bundle, resultLauncher);
    }

    public String orderId;
    public MemoirsGenealogyMember host;

    /**
     * Null means no gender is chosen, so neither gender view is highlighted.
     */
    public Integer gender = null;
    /**
     * A second copy read from the same extra, kept apart from gender.
     */
    public Integer initialGender;
    /**
     * Stays null unless the host supplies a sequence.
     */
    public Integer seq = null;

    /**
     * Built with mode 3 and handed to the sequence adapter through its extra field.
     */
    public final DispatchListener genderSelectListener = new DispatchListener(3, this);
    /**
     * One instance serves emptyText, subtitleText and titleText, so the handler must tell the
     * views apart.
     */
    public final AddHostInfoClickListener clickListener = new AddHostInfoClickListener(this, 0);


    /**
     * Highlights the view that matches gender. 0 selects emptyText and 1 selects subtitleText;
     * null or any other value leaves both unselected.
     */
    public final void updateGenderSelection() {
        ((SearchListBinding) binding).emptyText.setSelected(Objects.equals(0, gender));
        ((SearchListBinding) binding).subtitleText.setSelected(Objects.equals(1, gender));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        ((SearchListBinding) binding).toolbar.setOnBackClickListener(new AddHostInfoClickListener(this, 1));
        // 5 columns with 8dp spacing between sequence items.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        ((SearchListBinding) binding).recycler.setLayoutManager(layoutManager);
        ((SearchListBinding) binding).recycler.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8.0F), CommonUtils.dip2px(8.0F), false));
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, seq);
        multiTypeAdapter.extra = genderSelectListener;
        ((SearchListBinding) binding).recycler.setAdapter(multiTypeAdapter);
        ((SearchListBinding) binding).emptyText.setOnClickListener(clickListener);
        ((SearchListBinding) binding).subtitleText.setOnClickListener(clickListener);
        ((SearchListBinding) binding).titleText.setOnClickListener(clickListener);
        // filterInput receives the member name and searchInput the spouse name, only when a host
        // was passed.
        if (host != null) {
            ((SearchListBinding) binding).filterInput.setText(host.getMemberName());
            ((SearchListBinding) binding).searchInput.setText(host.getSpouseName());
        }
        // Applies the initial gender from the extras to the two selectable views.
        updateGenderSelection();
    }

    @Override
    public final void onReadExtras(Bundle savedInstanceState) {
        orderId = savedInstanceState.getString("extra_order_id");
        host = (MemoirsGenealogyMember) savedInstanceState.getSerializable("extra_host");
        // A missing extra gives null here, so no gender is shown selected.
        gender = (Integer) savedInstanceState.getSerializable("extra_gender");
        initialGender = (Integer) savedInstanceState.getSerializable("extra_gender");
        // Without a host, seq stays null and the adapter is seeded with null.
        if (host != null) {
            seq = host.getSeq();
        }
    }

    // Binds the layout's required child views; a missing one throws.
    @Override
    public final SearchListBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492894, null, false);
        // missingId tracks the ID being looked up, so the exception names the first view that is
        // absent.
        int missingId = 2131296437;
        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296437, view);
        if (titleText != null) {
            missingId = 2131296467;
            EditText searchInput = (EditText) DeviceUtils.findChildViewById(2131296467, view);
            if (searchInput != null) {
                missingId = 2131296570;
                TextView subtitleText = (TextView) DeviceUtils.findChildViewById(2131296570, view);
                if (subtitleText != null) {
                    missingId = 2131296688;
                    TextView emptyText = (TextView) DeviceUtils.findChildViewById(2131296688, view);
                    if (emptyText != null) {
                        missingId = 2131296756;
                        EditText filterInput = (EditText) DeviceUtils.findChildViewById(2131296756, view);
                        if (filterInput != null) {
                            missingId = 2131296961;
                            RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(2131296961, view);
                            if (recycler != null) {
                                missingId = 2131297075;
                                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
                                if (toolbar != null) {
                                    // The root view is cast to RelativeLayout, so the layout's top
                                    // element must be one.
                                    return new SearchListBinding((RelativeLayout) view, titleText, searchInput,
                                            subtitleText, emptyText, filterInput, recycler, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
