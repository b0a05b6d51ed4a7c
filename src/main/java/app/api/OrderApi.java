/*
 * Retrofit POST endpoints for orders, each taking one request object as its body and returning an
 * unexecuted Call, so nothing is sent until the caller runs execute or enqueue. DeviceUtils.getApi
 * creates the shared instance.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.CancelUnpaidOrderRequest;
import com.telvorix.mymemoir.retrofit.request.CreateOrderRequest;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.PayOrderByAppRequest;
import com.telvorix.mymemoir.retrofit.request.RefundOrderRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CheckAlipayResultRequest;
import com.telvorix.mymemoir.retrofit.response.CreateOrderResponse;
import com.telvorix.mymemoir.retrofit.response.OrderDetailResponse;
import com.telvorix.mymemoir.retrofit.response.PayOrderByAppResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OrderApi {
    /**
     * Takes only an order id and answers with a boolean result, like the cancel, refund and Alipay
     * check calls.
     */
    @POST("order/blankOrder")
    Call<BooleanResultResponse> blankOrder(@Body OrderIdRequest orderIdRequest);

    @POST("order/cancelUnpaidOrder")
    Call<BooleanResultResponse> cancelUnpaidOrder(@Body CancelUnpaidOrderRequest cancelUnpaidOrderRequest);

    /**
     * Sits under the callback path rather than order, and its body type comes from the response
     * package.
     */
    @POST("callback/checkAlipayResult")
    Call<BooleanResultResponse> checkAlipayResult(@Body CheckAlipayResultRequest checkAlipayResultRequest);

    /**
     * Only this call and the two below return their own response types instead of a boolean
     * result.
     */
    @POST("order/createOrder")
    Call<CreateOrderResponse> createOrder(@Body CreateOrderRequest createOrderRequest);

    @POST("order/detail")
    Call<OrderDetailResponse> getOrderDetail(@Body OrderIdRequest orderIdRequest);

    @POST("order/payOrderByApp")
    Call<PayOrderByAppResponse> payOrderByApp(@Body PayOrderByAppRequest payOrderByAppRequest);

    @POST("order/refundOrder")
    Call<BooleanResultResponse> refundOrder(@Body RefundOrderRequest refundOrderRequest);
}
