/*
 * Creates or edits one member of a genealogy tree for an order. start packs the order id, the
 * member and three presence flags into a Bundle and launches this screen for a result.
 * onReadExtras reads them back and derives relationType, seq and the custom names from the member,
 * or sets relationType to -1 when there is none. onCreate builds a 4-column title grid and a
 * 5-column sequence grid from those fields, pre-fills the name inputs and calls
 * updateRelationLabels. updateRelationLabels shows or hides sections and picks labels by
 * relationType. Because onCreate reads these fields, they must be filled first.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.AddGenealogyMemberClickListener;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.GridSpanSizeLookup;
import app.memoir.ui.SequenceSelectCallback;
import app.adapter.GenerationTitleAdapter;
import app.adapter.MultiTypeAdapter;
import app.binding.AddGenealogyMemberBinding;
import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.GenerationTitleUtil;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.GridDividerItemDecoration;

import java.util.Objects;
import app.api.DeviceUtils;

public class AddGenealogyMemberActivity extends BaseActivity<AddGenealogyMemberBinding> {

    /**
     * The bundle keys written here must match the ones onReadExtras reads; the bundle and launcher
     * go to the inherited startActivityForResult helper.
     */
    public static void start(GenealogyActivity activity, String orderId,
                             MemoirsGenealogyMember member,
                             boolean isHaveGrandF,
                             boolean isHaveGrandM,
                             boolean isHaveF,
                             ActivityResultLauncher resultLauncher) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putSerializable("extra_member", member);
        bundle.putBoolean("extra_is_have_grand_f", isHaveGrandF);
        bundle.putBoolean("extra_is_have_grand_m", isHaveGrandM);
        bundle.putBoolean("extra_is_have_father", isHaveF);
        startActivityForResult(
                activity,
                AddGenealogyMemberActivity.class,
                bundle,
                resultLauncher);

    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Built with mode 0; onCreate attaches it to the title adapter as its selection callback.
     */
    public final SequenceSelectCallback memberItemListener = new SequenceSelectCallback(this, 0);
    /**
     * Built with mode 1; onCreate attaches it to the sequence adapter through its extra field.
     */
    public final SequenceSelectCallback spouseItemListener = new SequenceSelectCallback(this, 1);
    /**
     * One instance serves the delete, parent, confirm and spouse buttons, so the handler must tell
     * them apart by the clicked view.
     */
    public final AddGenealogyMemberClickListener actionListener = new AddGenealogyMemberClickListener(this, 1);

    /**
     * -1 means no member was passed; other values choose labels, hints and which sections are
     * visible.
     */
    public int relationType;
    public String orderId;
    public MemoirsGenealogyMember member;
    /**
     * Stays null unless the member supplies a sequence; it seeds the sequence adapter.
     */
    public Integer seq = null;
    /**
     * These three flags are passed unchanged to GenerationTitleAdapter in onCreate.
     */
    public boolean isHaveGrandF = false;
    public boolean isHaveGrandM = false;
    public boolean isHaveF = false;
    /**
     * Default titles set by updateRelationLabels; they are shown only when the matching custom
     * name is empty.
     */
    public String parentTitle;
    public String spouseTitle;
    /**
     * Custom names come from the member; when null or empty, the default titles above are shown
     * instead.
     */
    public String customParentName;
    public String customSpouseName;

    /**
     * Sets visibility, label texts and the spouse hint for the current relationType; onCreate
     * calls it after the inputs are pre-filled.
     */
    public final void updateRelationLabels() {
        // With no member, the whole title section is hidden and the label fields keep whatever
        // they held.
        if (relationType == -1) {
            ((AddGenealogyMemberBinding) binding).titleLayout.setVisibility(View.GONE);
        } else {
            ((AddGenealogyMemberBinding) binding).titleLayout.setVisibility(View.VISIBLE);
            // These relation types have no sequence to pick
            if (Objects.equals(relationType, 1)
                    || Objects.equals(relationType, 2)
                    || Objects.equals(relationType, 8)
                    || Objects.equals(relationType, 9)
                    || Objects.equals(relationType, 10)
                    || Objects.equals(relationType, 11)
                    || Objects.equals(relationType, 16)
                    || Objects.equals(relationType, 17)
                    || Objects.equals(relationType, 18)
                    || Objects.equals(relationType, 19)) {
                ((AddGenealogyMemberBinding) binding).sequenceLayout.setVisibility(View.GONE);
            } else {
                ((AddGenealogyMemberBinding) binding).sequenceLayout.setVisibility(View.VISIBLE);
                // Type 3 uses its own sequence label string, while every other type that shows the
                // sequence section shares 2131755169.
                if (Objects.equals(3, relationType)) {
                    ((AddGenealogyMemberBinding) binding).sequenceLabel.setText(2131755147);
                } else {
                    ((AddGenealogyMemberBinding) binding).sequenceLabel.setText(2131755169);
                }
            }
            // Types 1, 2 and 3 get fixed parent and spouse titles and share hint 2131755179. Below
            // that, an empty or null custom name falls back to the title. For example,
            // relationType 2 with customParentName null shows the label built from 外公.
            if (Objects.equals(relationType, 1)) {
                parentTitle = "爷爷";
                spouseTitle = "奶奶";
                ((AddGenealogyMemberBinding) binding).spouseNameInput.setHint(2131755179);
            } else if (Objects.equals(relationType, 2)) {
                parentTitle = "外公";
                spouseTitle = "外婆";
                ((AddGenealogyMemberBinding) binding).spouseNameInput.setHint(2131755179);
            } else if (Objects.equals(relationType, 3)) {
                parentTitle = "父亲";
                spouseTitle = "母亲";
                ((AddGenealogyMemberBinding) binding).spouseNameInput.setHint(2131755179);
            } else {
                // Any other type takes its parent title from GenerationTitleUtil, uses a generic
                // spouse title and switches to hint 2131755180.
                parentTitle = GenerationTitleUtil.getSingleTitle(relationType);
                spouseTitle = "配偶";
                ((AddGenealogyMemberBinding) binding).spouseNameInput.setHint(2131755180);
            }

            ((AddGenealogyMemberBinding) binding).parentLabel.setText(getString(2131755176,
                    TextUtils.isEmpty(customParentName)?parentTitle:customParentName));
            ((AddGenealogyMemberBinding) binding).spouseLabel.setText(getString(2131755176,
                    TextUtils.isEmpty(customSpouseName)?spouseTitle:customSpouseName));
        }
    }

    @Override
    public final void onReadExtras(Bundle savedInstanceState) {
        // Reads the keys written by start; each missing boolean defaults to false.
        orderId = savedInstanceState.getString("extra_order_id");
        member = (MemoirsGenealogyMember) savedInstanceState.getSerializable("extra_member");
        isHaveGrandF = savedInstanceState.getBoolean("extra_is_have_grand_f", false);
        isHaveGrandM = savedInstanceState.getBoolean("extra_is_have_grand_m", false);
        isHaveF = savedInstanceState.getBoolean("extra_is_have_father", false);
        // Without a member, seq and both custom names stay null, so the labels fall back to the
        // default titles and the sequence adapter gets null.
        if (member != null) {
            relationType = member.getRelationshipType();
            seq = member.getSeq();
            customParentName = member.getCustomName();
            customSpouseName = member.getSpouseCustomName();
        } else {
            relationType = -1;
        }
    }

    // Binds the layout's required child views; a missing one throws.
    @Override
    public final AddGenealogyMemberBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492893, null, false);
        // missingId always holds the ID being looked up, so the exception names the first absent
        // view. The first LinearLayout is only checked for presence and is not kept in the
        // binding.
        int missingId = 2131296393;
        if ((LinearLayout) DeviceUtils.findChildViewById(2131296393, view) != null) {
            missingId = 2131296437;
            TextView parentButton = (TextView) DeviceUtils.findChildViewById(2131296437, view);
            if (parentButton != null) {
                missingId = 2131296479;
                TextView spouseButton = (TextView) DeviceUtils.findChildViewById(2131296479, view);
                if (spouseButton != null) {
                    missingId = 2131296480;
                    TextView confirmButton = (TextView) DeviceUtils.findChildViewById(2131296480, view);
                    if (confirmButton != null) {
                        missingId = 2131296498;
                        TextView deleteButton = (TextView) DeviceUtils.findChildViewById(2131296498, view);
                        if (deleteButton != null) {
                            missingId = 2131296642;
                            EditText spouseNameInput = (EditText) DeviceUtils.findChildViewById(2131296642, view);
                            if (spouseNameInput != null) {
                                missingId = 2131296643;
                                TextView spouseLabel = (TextView) DeviceUtils.findChildViewById(2131296643, view);
                                if (spouseLabel != null) {
                                    missingId = 2131296644;
                                    EditText memberNameInput = (EditText) DeviceUtils.findChildViewById(2131296644, view);
                                    if (memberNameInput != null) {
                                        missingId = 2131296645;
                                        TextView parentLabel = (TextView) DeviceUtils.findChildViewById(2131296645, view);
                                        if (parentLabel != null) {
                                            missingId = 2131296715;
                                            LinearLayout titleLayout = (LinearLayout) DeviceUtils.findChildViewById(2131296715, view);
                                            if (titleLayout != null) {
                                                missingId = 2131296898;
                                                RecyclerView titleRecycler = (RecyclerView) DeviceUtils.findChildViewById(2131296898, view);
                                                if (titleRecycler != null) {
                                                    missingId = 2131296960;
                                                    LinearLayout sequenceLayout = (LinearLayout) DeviceUtils.findChildViewById(2131296960, view);
                                                    if (sequenceLayout != null) {
                                                        missingId = 2131296961;
                                                        RecyclerView sequenceRecycler = (RecyclerView) DeviceUtils.findChildViewById(2131296961, view);
                                                        if (sequenceRecycler != null) {
                                                            missingId = 2131296962;
                                                            TextView sequenceLabel = (TextView) DeviceUtils.findChildViewById(2131296962, view);
                                                            if (sequenceLabel != null) {
                                                                missingId = 2131297075;
                                                                ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075,
                                                                        view);
                                                                if (toolbar != null) {
                                                                    // The root view is cast to RelativeLayout, so the
                                                                    // layout's top element must be one.
                                                                    return new AddGenealogyMemberBinding((RelativeLayout) view, parentButton,
                                                                            spouseButton, confirmButton, deleteButton, spouseNameInput,
                                                                            spouseLabel, memberNameInput, parentLabel, titleLayout,
                                                                            titleRecycler, sequenceLayout, sequenceRecycler,
                                                                            sequenceLabel, toolbar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The binding fields used below are available only after the parent setup has run.
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        ((AddGenealogyMemberBinding) binding).toolbar.setOnBackClickListener(new AddGenealogyMemberClickListener(this, 0));
        // A 4-column grid whose span sizes are decided by GridSpanSizeLookup.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup());
        ((AddGenealogyMemberBinding) binding).titleRecycler.setLayoutManager(layoutManager);
        GenerationTitleAdapter titleAdapter;
        // The adapter gets the relation type and the three presence flags, and the last argument
        // is true only when an existing member is being edited.
        titleAdapter = new GenerationTitleAdapter(this,
                relationType, isHaveGrandF, isHaveGrandM, isHaveF, member != null);
        titleAdapter.onTitleSelectedListener = memberItemListener;
        ((AddGenealogyMemberBinding) binding).titleRecycler.setAdapter(titleAdapter);
        // A 5-column grid for sequence choices, with 8dp spacing between items.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        ((AddGenealogyMemberBinding) binding).sequenceRecycler.setLayoutManager(manager);
        ((AddGenealogyMemberBinding) binding).sequenceRecycler.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8.0F), CommonUtils.dip2px(8.0F), false));
        // Seeded with the current seq, which may be null when there is no member.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(this, seq);
        multiTypeAdapter.extra = spouseItemListener;
        ((AddGenealogyMemberBinding) binding).sequenceRecycler.setAdapter(multiTypeAdapter);

        // Name inputs are pre-filled only when editing an existing member.
        if (member != null) {
            ((AddGenealogyMemberBinding) binding).memberNameInput.setText(member.getMemberName());
            ((AddGenealogyMemberBinding) binding).spouseNameInput.setText(member.getSpouseName());
        }
        // Runs after the inputs are filled; below, the delete button is shown only when a member
        // exists, so a new entry cannot be deleted.
        updateRelationLabels();

        ((AddGenealogyMemberBinding) binding).deleteButton.setOnClickListener(actionListener);
        ((AddGenealogyMemberBinding) binding).deleteButton.setVisibility(member == null ? View.GONE : View.VISIBLE);
        ((AddGenealogyMemberBinding) binding).parentButton.setOnClickListener(actionListener);
        ((AddGenealogyMemberBinding) binding).confirmButton.setOnClickListener(actionListener);
        ((AddGenealogyMemberBinding) binding).spouseButton.setOnClickListener(actionListener);
    }
}
