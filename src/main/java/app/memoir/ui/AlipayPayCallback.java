/*
 * Handles the Alipay payment result for an order detail screen. A failure shows the message passed
 * in. A success announces the change on the default EventBus, confirms with a toast and reloads
 * the order.
 */
package app.memoir.ui;

import app.event.EventMessage;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.utils.AlipayManager;
import com.telvorix.mymemoir.utils.ToastManager;
import org.greenrobot.eventbus.EventBus;

public final class AlipayPayCallback implements AlipayManager.PayResultCallback {
    public final OrderDetailActivity activity;

    public AlipayPayCallback(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override // com.telvorix.mymemoir.utils.AlipayManager.PayResultCallback
    public final void onPayFail(String str) {
        ToastManager.showToast(this.activity, str);
    }

    @Override // com.telvorix.mymemoir.utils.AlipayManager.PayResultCallback
    public final void onPaySuccess() {
        // This is the same EventMessage(3) that OrderDetailCallback2 posts after a successful
        // cancel, delete or retreat confirmation, and it is sent before the local reload.
        EventBus.getDefault().post(new EventMessage(3));
        OrderDetailActivity orderDetailActivity = this.activity;
        ToastManager.showToast(orderDetailActivity, R.string.order_detail_tips_alipay_pay_success);
        orderDetailActivity.loadOrderDetail();
    }
}
