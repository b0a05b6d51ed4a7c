/*
 * Routes clicks by kind, which is fixed in the constructor. Kind 3 shows the order screen's
 * confirmation dialog. Every other kind works the address picker dialog: confirm, cancel and clear
 * act on its three selections, selectTab marks each level tab, and show loads that level into the
 * shared adapter.
 */
package app.common;

import android.graphics.Typeface;
import android.view.View;

import app.adapter.AddressPickerAdapter;
import app.binding.AddressPickerBinding;
import app.dialog.AddressPickerDialog;
import app.dialog.CreateOrderView;
import app.memoir.ui.OrderConfirmCallback;

import com.telvorix.mymemoir.activity.CreateOrderActivity;

/**
 * A click listener shared by screens; kind picks the screen and owner is it. 3 opens the order
 * confirmation from the order screen; 6 works the address picker's buttons and level tabs.
 */
public final class ActivityHolder implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ActivityHolder(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            CreateOrderActivity activity = (CreateOrderActivity) owner;
            // The dialog is built only on the first click and reused afterwards, so totalCent is
            // passed in once; later clicks show the same dialog without a new total.
            if (activity.orderDialog == null) {
                activity.orderDialog = new CreateOrderView(activity, activity.totalCent);
                activity.orderDialog.orderSummary = new OrderConfirmCallback(this);
            }
            activity.orderDialog.show();
            return;
        }
        // Every kind other than 3 lands here, so owner must be an AddressPickerDialog, or this
        // cast throws ClassCastException.
        AddressPickerDialog dialog = (AddressPickerDialog) owner;
        AddressPickerBinding binding = (AddressPickerBinding) dialog.binding;
        AddressPickerAdapter adapter = dialog.adapter;
        if (view == binding.confirmButton) {
            dialog.callback.onAddressSelected(dialog.selectedProvince, dialog.selectedCity, dialog.selectedDistrict);
            dialog.dismiss();
        } else if (view == binding.cancelButton) {
            dialog.dismiss();
        } else if (view == binding.clearButton) {
            // Clearing returns to province level with no selection. The two lower tabs hide, the
            // list shows level 0 with no id marked, and updateConfirmState runs after the fields
            // are nulled. A later confirm can therefore pass nulls.
            dialog.selectedProvince = null;
            dialog.selectedCity = null;
            dialog.selectedDistrict = null;
            selectTab(binding.provinceText, binding);
            binding.provinceText.setText("请选择");
            binding.cityText.setVisibility(View.GONE);
            binding.districtText.setVisibility(View.GONE);
            show(adapter, 0, null);
            dialog.updateConfirmState();
        } else if (view == binding.provinceText) {
            selectTab(binding.provinceText, binding);
            // Each tab shows its level with the current pick marked, or none. For example, a city
            // whose getId is 42 gives level 1 and selectedId 42.
            show(adapter, 0, dialog.selectedProvince == null ? null : dialog.selectedProvince.getId());
        } else if (view == binding.cityText) {
            selectTab(binding.cityText, binding);
            show(adapter, 1, dialog.selectedCity == null ? null : dialog.selectedCity.getId());
        } else if (view == binding.districtText) {
            selectTab(binding.districtText, binding);
            show(adapter, 2, dialog.selectedDistrict == null ? null : dialog.selectedDistrict.getId());
        }
    }

    private static void selectTab(android.widget.TextView tab, AddressPickerBinding binding) {
        for (android.widget.TextView each : new android.widget.TextView[]{binding.provinceText, binding.cityText, binding.districtText}) {
            // Exactly one of the three tabs ends up selected and bold; the others become plain.
            each.setSelected(each == tab);
            each.setTypeface(each == tab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private static void show(AddressPickerAdapter adapter, int level, Integer selectedId) {
        // Both fields are set before notifyDataSetChanged, so the rebound rows read the new level
        // and id.
        adapter.level = level;
        adapter.selectedId = selectedId;
        adapter.notifyDataSetChanged();
    }
}
