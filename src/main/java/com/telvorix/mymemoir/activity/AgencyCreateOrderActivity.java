/*
 * Builds and runs the order-creation form for an agency project. The "projectType" intent extra
 * picks the toolbar title and header texts, and decides whether the gender row, the remark field
 * or the item selector is shown. Selection and input state sits in public fields, and the click
 * listener, text watchers and picker callbacks are each built with this activity.
 * updateSubmitState reads those fields to enable or dim the submit button. Text watchers are
 * attached in onCreate, removed in onStop and attached again in onRestart. onStop also cancels
 * requests tagged with logTag, and those tagged with pendingRequest's tag when that dialog exists.
 */
package com.telvorix.mymemoir.activity;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.AgencyCreateOrderCallbacks;
import app.memoir.ui.AgencyCreateOrderClickListener;
import app.memoir.ui.AgencyOrderTextWatcher;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import app.binding.ActivityAgencyBinding;

import app.dialog.AddressPickerDialog;
import app.dialog.ExperienceGroupDialog;
import app.dialog.YearPickerDialog;

import app.api.DeviceUtils;

import app.net.ApiClient;

public class AgencyCreateOrderActivity extends BaseActivity<ActivityAgencyBinding> {
    public static final int INITIAL_VALUE = 0;

    /**
     * The simple class name serves as the request tag that onStop passes to
     * ApiClient.cancelRequests.
     */
    public final String logTag = this.getClass().getSimpleName();

    /**
     * Read from the intent in onCreate with a default of 0. Values 1 and 2 each select their own
     * branch, and any other value takes the default branch.
     */
    public int projectType;

    /**
     * Stays null for projectType 2, where the gender row is hidden. Otherwise onCreate sets it to
     * true before updateGenderSelection unboxes it, so it must be non-null whenever that method
     * runs.
     */
    public Boolean	selectedGender;
    public String contactName = null;
    public String contactPhone = null;
    public String remark = null;
    /**
     * Required for submit only when projectType is 1, the case that shows the item selector.
     */
    public Integer selectedId;
    /**
     * Unlike contactName and contactPhone, these are tested only for null, so an empty idNumber
     * string still counts as filled.
     */
    public Integer industryId = null;
    public String idNumber = null;

    /**
     * All three address levels must be non-null before submit is enabled.
     */
    public AddressProvince selectedProvince;
    public AddressCity	selectedCity;
    public AddressDistrict	selectedDistrict;

    /**
     * Only pendingRequest is consulted in onStop: if set, requests carrying its tag are cancelled.
     */
    public ExperienceGroupDialog pendingRequest;
    public YearPickerDialog cancelRequest;
    public AddressPickerDialog uploadTask;

    /**
     * Two separate callback instances, both bound to this activity.
     */
    public final AgencyCreateOrderCallbacks pickerOne = new AgencyCreateOrderCallbacks(this);
    public final AgencyCreateOrderCallbacks pickerTwo = new AgencyCreateOrderCallbacks(this);
    /**
     * Variant 0 is shared by every clickable form view. The toolbar back button gets its own
     * variant 1 instance in onCreate.
     */
    public final AgencyCreateOrderClickListener clickListener = new AgencyCreateOrderClickListener(this, 0);
    /**
     * Three watcher instances, one for each index 0, 1 and 2, so each input field has its own
     * watcher.
     */
    public final AgencyOrderTextWatcher nameWatcher = new AgencyOrderTextWatcher(this, 0);
    public final AgencyOrderTextWatcher phoneWatcher = new AgencyOrderTextWatcher(this, 1);
    public final AgencyOrderTextWatcher idWatcher = new AgencyOrderTextWatcher(this, 2);

    @Override
    public final ActivityAgencyBinding createBinding() {
        // Inflated with a null parent and without attaching. The root is later cast to
        // LinearLayout when the binding is built.
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // missingId is advanced to each ID just before that lookup. When any lookup returns null,
        // the code after the nested ifs reports exactly the view that was not found.
        int missingId = 2131296346;
        TextView tvFemale = (TextView) DeviceUtils.findChildViewById(2131296346, view);
        if (tvFemale != null) {
            missingId = 2131296347;
            LinearLayout layoutGender = (LinearLayout) DeviceUtils.findChildViewById(2131296347, view);
            if (layoutGender != null) {
                missingId = 2131296348;
                TextView tvMale = (TextView) DeviceUtils.findChildViewById(2131296348, view);
                if (tvMale != null) {
                    missingId = 2131296481;
                    EditText etPhone = (EditText) DeviceUtils.findChildViewById(2131296481, view);
                    if (etPhone != null) {
                        missingId = 2131296483;
                        EditText etName = (EditText) DeviceUtils.findChildViewById(2131296483, view);
                        if (etName != null) {
                            missingId = 2131296484;
                            // This view is only checked for presence. It is not passed to the
                            // binding.
                            if ((LinearLayout) DeviceUtils.findChildViewById(2131296484, view) != null) {
                                missingId = 2131296518;
                                TextView tvSelectAddress = (TextView) DeviceUtils.findChildViewById(2131296518, view);
                                if (tvSelectAddress != null) {
                                    missingId = 2131296570;
                                    TextView tvSelectYear = (TextView) DeviceUtils.findChildViewById(2131296570, view);
                                    if (tvSelectYear != null) {
                                        missingId = 2131296628;
                                        EditText etRemark = (EditText) DeviceUtils.findChildViewById(2131296628, view);
                                        if (etRemark != null) {
                                            missingId = 2131296629;
                                            LinearLayout layoutRemark = (LinearLayout) DeviceUtils.findChildViewById(2131296629, view);
                                            if (layoutRemark != null) {
                                                missingId = 2131296688;
                                                TextView tvSelectExperience = (TextView) DeviceUtils.findChildViewById(2131296688, view);
                                                if (tvSelectExperience != null) {
                                                    missingId = 2131296722;
                                                    TextView tvTitleChoiceExperience = (TextView) DeviceUtils.findChildViewById(2131296722, view);
                                                    if (tvTitleChoiceExperience != null) {
                                                        missingId = 2131296757;
                                                        TextView tvTitleCreate = (TextView) DeviceUtils.findChildViewById(2131296757, view);
                                                        if (tvTitleCreate != null) {
                                                            missingId = 2131296917;
                                                            TextView tvSubmit = (TextView) DeviceUtils.findChildViewById(2131296917, view);
                                                            if (tvSubmit != null) {
                                                                missingId = 2131297056;
                                                                TextView tvSelectItem = (TextView) DeviceUtils.findChildViewById(2131297056, view);
                                                                if (tvSelectItem != null) {
                                                                    missingId = 2131297057;
                                                                    LinearLayout layoutSelectItem = (LinearLayout) DeviceUtils.findChildViewById(2131297057,
                                                                            view);
                                                                    if (layoutSelectItem != null) {
                                                                        missingId = 2131297075;
                                                                        ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075,
                                                                                view);
                                                                        if (toolbar != null) {
                                                                            missingId = 2131297142;
                                                                            TextView tvSelectIndustry = (TextView) DeviceUtils.findChildViewById(2131297142,
                                                                                    view);
                                                                            if (tvSelectIndustry != null) {
                                                                                // Reached only when every lookup above returned a
                                                                                // view.
                                                                                return new ActivityAgencyBinding((LinearLayout) view, tvFemale,
                                                                                        layoutGender, tvMale, etPhone, etName, tvSelectAddress,
                                                                                        tvSelectYear, etRemark, layoutRemark, tvSelectExperience,
                                                                                        tvTitleChoiceExperience, tvTitleCreate, tvSubmit, tvSelectItem,
                                                                                        layoutSelectItem, toolbar, tvSelectIndustry);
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
                }
            }
        }
        // Converts the failed ID into its resource name, so the exception message names the absent
        // view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        // A missing extra yields 0, which gives the individual_group title and the accompany
        // header texts.
        projectType = getIntent().getIntExtra("projectType", 0);

        binding.toolbar.setOnBackClickListener(new AgencyCreateOrderClickListener(this, 1));

        String title;
        // Example: 1 gives family_heritage, 2 gives opposite_family, and 0 or 5 give
        // individual_group.
        if (projectType == 1) {
            title = this.getString(R.string.family_heritage);
        } else if (projectType == 2) {
            title = this.getString(R.string.opposite_family);
        } else {
            title = this.getString(R.string.individual_group);
        }

        binding.toolbar.setTitle(title);

        binding.etName.addTextChangedListener(nameWatcher);
        binding.etPhone.addTextChangedListener(phoneWatcher);
        // The watcher with index 2 is attached to the remark field.
        binding.etRemark.addTextChangedListener(idWatcher);

        binding.tvSelectIndustry.setOnClickListener(clickListener);
        binding.tvSelectExperience.setOnClickListener(clickListener);
        binding.tvSelectYear.setOnClickListener(clickListener);
        binding.tvSelectAddress.setOnClickListener(clickListener);
        binding.tvSubmit.setOnClickListener(clickListener);
        // Runs once so the button starts in the right state. With contactName still null,
        // TextUtils.isEmpty returns true, baseFields is false, and the button is disabled at 0.4
        // alpha.
        updateSubmitState();

        // For type 2 the gender row is hidden and its click targets are never wired. Every other
        // type defaults to the male option.
        if(projectType == 2) {
            binding.layoutGender.setVisibility(View.GONE);
        } else {
            selectedGender = true;
            binding.layoutGender.setVisibility(View.VISIBLE);
            binding.tvMale.setOnClickListener(clickListener);
            binding.tvFemale.setOnClickListener(clickListener);
            updateGenderSelection();
        }

        // Type 1 hides the remark and shows the item selector, while all other types do the
        // reverse. This matches updateSubmitState, which requires selectedId for type 1 and a
        // non-empty remark otherwise.
        if (projectType == 1) {
            binding.tvTitleCreate.setText(R.string.agency_title_create_individual);
            binding.tvTitleChoiceExperience.setText(R.string.agency_title_choice_experience_individual);
            binding.layoutRemark.setVisibility(View.GONE);
            binding.layoutSelectItem.setVisibility(View.VISIBLE);
            binding.layoutSelectItem.setOnClickListener(clickListener);
        } else {
            binding.tvTitleCreate.setText(R.string.agency_title_create_accompany);
            binding.tvTitleChoiceExperience.setText(R.string.agency_title_choice_experience_accompany);
            binding.layoutRemark.setVisibility(View.VISIBLE);
            binding.layoutSelectItem.setVisibility(View.GONE);
        }

    }

    /**
     * Must be called after any change to the fields it reads, because nothing else updates the
     * button's enabled state or alpha.
     */
    public final void updateSubmitState() {
        // Name and phone fail on both null and "". The remaining fields fail only on null.
        boolean baseFields = !TextUtils.isEmpty(contactName)
                && !TextUtils.isEmpty(contactPhone)
                && industryId != null
                && idNumber != null
                && selectedProvince != null
                && selectedCity != null
                && selectedDistrict != null;
        boolean familyValid;
        // Example: with every base field set and selectedId = 3, type 1 is enabled even if remark
        // is null. With the same fields, type 2 stays disabled until remark is non-empty.
        if (projectType == 1) {
            familyValid = baseFields && selectedId != null;
        } else {
            familyValid = baseFields && !TextUtils.isEmpty(remark);
        }
        binding.tvSubmit.setEnabled(familyValid);
        // Disabled buttons are dimmed to 40% opacity, and enabled ones are fully opaque.
        binding.tvSubmit.setAlpha(familyValid ? 1.0f : 0.4f);
    }

    public final void updateGenderSelection() {
        // Exactly one option is selected at a time: true selects male, false selects female.
        binding.tvMale.setSelected(selectedGender);
        binding.tvFemale.setSelected(!selectedGender);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Restores the watchers that onStop removed. onRestart follows onStop, so each watcher
        // ends up registered only once.
        binding.etName.addTextChangedListener(nameWatcher);
        binding.etPhone.addTextChangedListener(phoneWatcher);
        binding.etRemark.addTextChangedListener(idWatcher);
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApiClient.getInstance().cancelRequests(logTag);
        if (pendingRequest != null) {
            ApiClient.getInstance().cancelRequests(pendingRequest.tag);
        }
        // Detaching here keeps the watchers from firing while the activity is not visible.
        binding.etName.removeTextChangedListener(nameWatcher);
        binding.etPhone.removeTextChangedListener(phoneWatcher);
        binding.etRemark.removeTextChangedListener(idWatcher);
    }
}
