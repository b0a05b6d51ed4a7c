/*
 * Holds the views of the agency project form, so the screen reaches them as fields instead of
 * looking each one up. The constructor is given every view already found and only stores them.
 * getRoot returns the outer LinearLayout, the view to install as the screen's content. Because
 * every field is final, a binding always points at the views it was built with, and a fresh
 * inflation needs a new binding.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the agency project form: name, phone, remark, gender, birth year, region, the app-interview
 * choice, the experience group and submit.
 */
public final class ActivityAgencyBinding implements ViewBinding {
    /**
     * Returned by getRoot; the other views are reached through their own fields.
     */
    public final LinearLayout rootView;

    public final TextView tvFemale;
    public final LinearLayout layoutGender;
    public final TextView tvMale;
    /**
     * Only etPhone, etName and etRemark are EditText; the other controls here are TextView or
     * LinearLayout.
     */
    public final EditText etPhone;
    public final EditText etName;
    public final TextView tvSelectAddress;
    public final TextView tvSelectYear;
    public final EditText etRemark;
    public final LinearLayout layoutRemark;
    public final TextView tvSelectExperience;
    public final TextView tvTitleChoiceExperience;
    public final TextView tvTitleCreate;
    public final TextView tvSubmit;
    public final TextView tvSelectItem;
    public final LinearLayout layoutSelectItem;
    /**
     * The app's own ImmersiveToolbar type rather than a platform toolbar.
     */
    public final ImmersiveToolbar toolbar;
    public final TextView tvSelectIndustry;

    /**
     * The arguments come in the order the fields are declared, and each one is stored as given. No
     * view is checked for null here.
     */
    public ActivityAgencyBinding(LinearLayout rootView, TextView tvFemale, LinearLayout layoutGender, TextView tvMale, EditText etPhone, EditText etName, TextView tvSelectAddress, TextView tvSelectYear, EditText etRemark, LinearLayout layoutRemark, TextView tvSelectExperience, TextView tvTitleChoiceExperience, TextView tvTitleCreate, TextView tvSubmit, TextView tvSelectItem, LinearLayout layoutSelectItem, ImmersiveToolbar toolbar, TextView tvSelectIndustry) {
        this.rootView = rootView;
        this.tvFemale = tvFemale;
        this.layoutGender = layoutGender;
        this.tvMale = tvMale;
        this.etPhone = etPhone;
        this.etName = etName;
        this.tvSelectAddress = tvSelectAddress;
        this.tvSelectYear = tvSelectYear;
        this.etRemark = etRemark;
        this.layoutRemark = layoutRemark;
        this.tvSelectExperience = tvSelectExperience;
        this.tvTitleChoiceExperience = tvTitleChoiceExperience;
        this.tvTitleCreate = tvTitleCreate;
        this.tvSubmit = tvSubmit;
        this.tvSelectItem = tvSelectItem;
        this.layoutSelectItem = layoutSelectItem;
        this.toolbar = toolbar;
        this.tvSelectIndustry = tvSelectIndustry;
    }

    @Override
    public final View getRoot() {
        // Always the same root that was passed to the constructor.
        return rootView;
    }
}
