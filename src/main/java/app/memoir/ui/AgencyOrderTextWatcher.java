/*
 * Mirrors the order form's text fields into fields of the create-order activity as the user types.
 * Kind 0 feeds contactName, kind 1 contactPhone and any other kind remark. After each edit the
 * trimmed text is stored and updateSubmitState is called, so the submit control follows the latest
 * values.
 */
package app.memoir.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;

public final class AgencyOrderTextWatcher implements TextWatcher {

    public final int kind;

    public final AgencyCreateOrderActivity activity;

    public AgencyOrderTextWatcher(AgencyCreateOrderActivity agencyCreateOrderActivity, int i) {
        this.kind = i;
        this.activity = agencyCreateOrderActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = kind;
        AgencyCreateOrderActivity agencyCreateOrderActivity = activity;
        switch (i) {
            case 0:
                // Trimming stores text of only spaces as an empty string, e.g. "  ab  " becomes
                // "ab".
                agencyCreateOrderActivity.contactName = editable.toString().trim();
                agencyCreateOrderActivity.updateSubmitState();
                return;
            case 1:
                agencyCreateOrderActivity.contactPhone = editable.toString().trim();
                agencyCreateOrderActivity.updateSubmitState();
                return;
            default:
                agencyCreateOrderActivity.remark = editable.toString().trim();
                agencyCreateOrderActivity.updateSubmitState();
                return;
        }
    }

    /**
     * Only the final text matters here, so the before and during callbacks do nothing.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
