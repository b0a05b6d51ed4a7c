package app.api;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.OutlineFeedbackRequest;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Both endpoints POST their request object and answer with a VoidResponse.
 */
public interface OutlineApi {
    @POST("outline/finishAudit")
    Call<VoidResponse> finishAudit(@Body OrderIdRequest orderIdRequest);

    @POST("outline/feedback")
    Call<VoidResponse> submitFeedback(@Body OutlineFeedbackRequest outlineFeedbackRequest);
}
