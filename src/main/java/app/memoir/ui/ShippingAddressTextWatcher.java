/*
 * Mirrors the shipping-address form fields into ShippingAddressActivity as the user types. Kind 0
 * writes receiverName, kind 1 receiverPhone and any other kind detailAddress. Each edit stores the
 * trimmed text and calls updateSubmitState, so the submit control follows the current values.
 */
package app.memoir.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvorix.mymemoir.activity.ShippingAddressActivity;

public final class ShippingAddressTextWatcher implements TextWatcher {

    public final int kind;

    public final ShippingAddressActivity activity;

    public ShippingAddressTextWatcher(ShippingAddressActivity shippingAddressActivity, int i) {
        this.kind = i;
        this.activity = shippingAddressActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = kind;
        ShippingAddressActivity shippingAddressActivity = activity;
        switch (i) {
            case 0:
                // Trimmed, so text of only spaces counts as an empty string.
                shippingAddressActivity.receiverName = editable.toString().trim();
                shippingAddressActivity.updateSubmitState();
                return;
            case 1:
                shippingAddressActivity.receiverPhone = editable.toString().trim();
                shippingAddressActivity.updateSubmitState();
                return;
            default:
                shippingAddressActivity.detailAddress = editable.toString().trim();
                shippingAddressActivity.updateSubmitState();
                return;
        }
    }

    /**
     * Only the final text is used, so these callbacks are empty.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
