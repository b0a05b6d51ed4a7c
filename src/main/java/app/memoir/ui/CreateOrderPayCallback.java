/*
 * Reacts to the outcome of an Alipay payment started from the order-creation screen. Both outcomes
 * take the same route: they show a toast, set RESULT_OK on the creating activity, open
 * OrderDetailActivity for the activity's orderId and close the creating activity.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.utils.AlipayManager;
import com.telvorix.mymemoir.utils.ToastManager;

import app.util.BundleHelper;

public final class CreateOrderPayCallback implements AlipayManager.PayResultCallback {
    public final CreateOrderActivity activity;

    public CreateOrderPayCallback(CreateOrderActivity createOrderActivity) {
        this.activity = createOrderActivity;
    }

    @Override
    public final void onPayFail(String str) {
        CreateOrderActivity createOrderActivity = this.activity;
        ToastManager.showToast(createOrderActivity, str);
        createOrderActivity.setResult(-1);
        BaseActivity.startActivityWithFlags(createOrderActivity, OrderDetailActivity.class, BundleHelper.create("extra_order_id", createOrderActivity.orderId));
        createOrderActivity.finish();
    }

    @Override
    public final void onPaySuccess() {
        CreateOrderActivity createOrderActivity = this.activity;
        ToastManager.showToast(createOrderActivity, R.string.pay_successfully);
        createOrderActivity.setResult(-1);
        BaseActivity.startActivityWithFlags(createOrderActivity, OrderDetailActivity.class, BundleHelper.create("extra_order_id", createOrderActivity.orderId));
        createOrderActivity.finish();
    }
}
