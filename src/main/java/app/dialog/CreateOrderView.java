/*
 * Builds the order confirmation dialog. createBinding inflates the layout and checks that its four
 * required children exist, and setupViews fills in the agreement and price text and wires the
 * confirm and cancel buttons. setupViews casts binding to CreateOrderBinding, so it depends on the
 * binding being the one createBinding returned.
 */
package app.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.base.BaseDialog;
import app.binding.CreateOrderBinding;
import app.memoir.ui.OrderConfirmCallback;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.utils.AppTextUtil;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;

public final class CreateOrderView extends BaseDialog {
    public final Context context;
    public final int priceCents;
    /**
     * Fixed at one unit; this is the count passed into the total-price string.
     */
    public final int quantity = 1;
    public OrderConfirmCallback orderSummary;

    public CreateOrderView(CreateOrderActivity context, int priceCents) {
        super(context);
        this.context = context;
        this.priceCents = priceCents;
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.dlg_create_order, null, false);
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception names the first missing child.
        int id;
        id = R.id.agreement_text;
        TextView agreementText = (TextView) DeviceUtils.findChildViewById(R.id.agreement_text, view);
        if (agreementText != null) {
            id = R.id.cancel_button;
            TextView cancelButton = (TextView) DeviceUtils.findChildViewById(R.id.cancel_button, view);
            if (cancelButton != null) {
                id = R.id.confirm_button;
                RelativeLayout confirmButton = (RelativeLayout) DeviceUtils.findChildViewById(R.id.confirm_button, view);
                if (confirmButton != null) {
                    id = R.id.price_text;
                    TextView priceText = (TextView) DeviceUtils.findChildViewById(R.id.price_text, view);
                    if (priceText != null) {
                        return new CreateOrderBinding((FrameLayout) view, agreementText, cancelButton, confirmButton, priceText);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        String summary = context.getString(R.string.app_order_summary);
        String spanWord = "受访者能用较标准普通话完成采访。";
        SpannableString spannableString = new SpannableString(summary);
        // The highlight runs from the first occurrence of the fixed phrase to the end of the
        // summary, not just over the phrase itself.
        int startIndex = summary.indexOf(spanWord);
        // Below, the price is priceCents divided by 100 as a float before formatPrice; for
        // example, 1990 becomes 19.9. The confirm button gets code 0 and the cancel button code 1
        // on the shared listener class.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(
                        context,
                        R.color.ParseHighlightText
                )),
                startIndex,
                summary.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((CreateOrderBinding) binding).agreementText.setText(spannableString);
        ((CreateOrderBinding) binding).priceText.setText(context.getString(R.string.app_order_total_price, quantity, AppTextUtil.formatPrice(((float) priceCents / 100))));

        ((CreateOrderBinding) binding).confirmButton.setOnClickListener(new OrderDialogClickListener(this, 0));
        ((CreateOrderBinding) binding).cancelButton.setOnClickListener(new OrderDialogClickListener(this, 1));
    }
}
