/*
 * Retrofit endpoints that finish an outline audit by order id and submit outline feedback, both
 * answering with VoidResponse.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.OutlineFeedbackRequest;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;

import app.net.ApiClient;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OutlineApi {
    /**
     * The outline service on the shared plain client.
     */
    static OutlineApi getService() {
        // Runs create on every call, so each call builds a new service proxy instead of reusing
        // one.
        return ApiClient.getInstance().plainRetrofit.create(OutlineApi.class);
    }

    @POST("outline/finishAudit")
    Call<VoidResponse> finishAudit(@Body OrderIdRequest orderIdRequest);

    @POST("outline/feedback")
    Call<VoidResponse> submitFeedback(@Body OutlineFeedbackRequest outlineFeedbackRequest);
}
