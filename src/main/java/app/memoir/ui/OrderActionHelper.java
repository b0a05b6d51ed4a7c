/*
 * Carries out the two order actions offered by the order detail dialogs, and each takes a reason
 * string. Mode 0, used by OrderItemsDialog, cancels an unpaid order; any other mode, used by
 * OrderDetailPage, requests a refund. Both enqueue their call under the activity tag, and
 * OrderDetailCallback2 handles the reply with mode 1 or 2.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.OrderDetailActivity;
import com.telvorix.mymemoir.retrofit.request.CancelUnpaidOrderRequest;
import com.telvorix.mymemoir.retrofit.request.RefundOrderRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import app.api.DeviceUtils;
import app.net.ApiClient;
import retrofit2.Call;

public final class OrderActionHelper {
  public final OrderDetailActivity activity;
  public final int mode;

  public OrderActionHelper(OrderDetailActivity orderDetailActivity, int i) {
    this.mode = i;
    this.activity = orderDetailActivity;
  }

  public final void cancelOrRefund(String str) {
    int i = this.mode;
    OrderDetailActivity activity = this.activity;
    switch (i) {
      case 0:
        String str1 = activity.orderId;
        OrderDetailCallback2 orderDetailCallback2 = new OrderDetailCallback2(activity, 1);
        Call<BooleanResultResponse> call = DeviceUtils.getApi().cancelUnpaidOrder(new CancelUnpaidOrderRequest(str1, str));
        ApiClient.getInstance().enqueue(call, orderDetailCallback2, activity.tag);
        return;
      default:
        int i2 = OrderDetailActivity.ZERO_VALUE;
        // A refund is sent only while less than TIMEOUT_MILLIS has passed since lastRequestTime;
        // after that window a toast is shown and no request is made.
        if (System.currentTimeMillis() - activity.lastRequestTime < OrderDetailActivity.TIMEOUT_MILLIS) {
          String str2 = activity.orderId;
          OrderDetailCallback2 orderDetailCallback22 = new OrderDetailCallback2(activity, 2);
          Call<BooleanResultResponse> refundCall = DeviceUtils.getApi().refundOrder(new RefundOrderRequest(str2, str));
          ApiClient.getInstance().enqueue(refundCall, orderDetailCallback22, activity.tag);
          return;
        }
        ToastManager.showToast(activity, 2131755390);
        return;
    }
  }
}
