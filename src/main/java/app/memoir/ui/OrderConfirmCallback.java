/*
 * Runs when the user answers the order confirmation prompt on the order-creation screen. On a
 * positive answer it creates the order on the server if the activity has no orderId yet, or it
 * goes straight to Alipay payment if the order already exists.
 */
package app.memoir.ui;

import app.api.DeviceUtils;
import app.common.ActivityHolder;
import app.login.ConfirmListener;
import app.net.ApiClient;

import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.retrofit.request.CreateOrderRequest;
import com.telvorix.mymemoir.retrofit.response.CreateOrderResponse;

import retrofit2.Call;
import android.text.TextUtils;

public final class OrderConfirmCallback implements ConfirmListener {
    public final ActivityHolder holder;

    /**
     * The holder's owner field must be a CreateOrderActivity, because onConfirm casts it without
     * checking.
     */
    public OrderConfirmCallback(ActivityHolder activityHolder) {
        this.holder = activityHolder;
    }

    @Override
    public final void onConfirm(boolean z) {
        ActivityHolder activityHolder = this.holder;
        // A negative answer takes no action.
        if (z) {
            CreateOrderActivity createOrderActivity = (CreateOrderActivity) activityHolder.owner;
            // An empty or null orderId means the order has not been created yet. The request sends
            // the package id and the chosen items, and the response goes to ResponseCallback mode
            // 2. The call is queued with the activity's tag.
            if (TextUtils.isEmpty(createOrderActivity.orderId)) {
                CreateOrderRequest createOrderRequest = new CreateOrderRequest(createOrderActivity.memoirsPackage.getId(), createOrderActivity.items);
                ResponseCallback responseCallback = new ResponseCallback(2, createOrderActivity);
                Call<CreateOrderResponse> call = DeviceUtils.getApi().createOrder(createOrderRequest);
                ApiClient.getInstance().enqueue(call, responseCallback, createOrderActivity.tag);
            } else {
                // An existing orderId skips creation, so confirming again pays for the same order
                // instead of creating a second one.
                CreateOrderActivity.payWithAlipay(createOrderActivity);
            }
        } else {
            activityHolder.getClass();
        }
    }
}
