/*
 * Retrofit service for draft operations: each method POSTs its request object as the JSON body to
 * a path under draft/ and returns an unexecuted Call that the caller must execute or enqueue.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.DraftFeedbackRequest;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.SectionIdElementIdRequest;
import com.telvorix.mymemoir.retrofit.request.TaskIdRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.MemoirsSpeechTaskResultListResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DraftApi {
    /**
     * Fetches text-to-speech task results for one task id; the response wraps a list of results.
     */
    @POST("draft/queryTtsTask")
    Call<MemoirsSpeechTaskResultListResponse> queryTtsTask(@Body TaskIdRequest request);

    @POST("draft/feedback")
    Call<VoidResponse> feedback(@Body DraftFeedbackRequest request);

    @POST("draft/deleteFeedback")
    Call<BooleanResultResponse> deleteFeedback(@Body SectionIdElementIdRequest request);

    @POST("draft/completeReview")
    Call<BooleanResultResponse> completeReview(@Body OrderIdRequest request);
}
