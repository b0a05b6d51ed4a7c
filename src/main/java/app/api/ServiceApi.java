/*
 * Retrofit calls for an order's interview: checking its status, listing its questions, confirming
 * the order and committing an answer. The GET calls send the order id as the orderId query
 * parameter. The POST calls send their request object as the body, which the client's converter
 * serializes. Each method returns an unstarted Call, which the caller must execute or enqueue.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.CommitAnswerV2Request;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.CheckInterviewStatusResponse;
import com.telvorix.mymemoir.retrofit.response.CommitAnswerV2Response;
import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The customer's interview endpoints, relative to the Retrofit base URL.
 */
public interface ServiceApi {
    @GET("interview/checkInterviewStatus")
    Call<CheckInterviewStatusResponse> checkInterviewStatus(@Query("orderId") String orderId);

    /**
     * Questions are looked up by the same order id as the status check.
     */
    @GET("interview/question")
    Call<ListInterviewQuestionsResponse> listInterviewQuestions(@Query("orderId") String orderId);

    /**
     * Ends the current interview round.
     */
    @POST("interview/confirmOrder")
    Call<VoidResponse> confirmOrder(@Body OrderIdRequest request);

    @POST("interview/commitAnswerV2")
    Call<CommitAnswerV2Response> commitAnswerV2(@Body CommitAnswerV2Request request);
}
