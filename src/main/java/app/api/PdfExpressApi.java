/*
 * Two Retrofit POST endpoints keyed by the same OrderIdRequest: one fetches express delivery
 * details, the other a PDF URL as a string result.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.GetExpressDetailResponse;
import com.telvorix.mymemoir.retrofit.response.StringResultResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PdfExpressApi {
    @POST("express/getDetail")
    Call<GetExpressDetailResponse> getExpressDetail(@Body OrderIdRequest orderIdRequest);

    @POST("pdf/getUrl")
    Call<StringResultResponse> getPdfUrl(@Body OrderIdRequest orderIdRequest);
}
