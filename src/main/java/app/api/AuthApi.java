/*
 * A Retrofit interface with two POST endpoints under auth/: a token login returning LoginResponse,
 * and account cancellation that sends a VerifyCodeRequest and returns a boolean result.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.LoginByShanYanTokenRequest;
import com.telvorix.mymemoir.retrofit.request.VerifyCodeRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthApi {

    @POST("auth/loginByShanYanToken")
    Call<LoginResponse> loginByShanYanToken(@Body LoginByShanYanTokenRequest request);

    @POST("auth/cancelAccount")
    Call<BooleanResultResponse> cancelAccount(@Body VerifyCodeRequest request);
}
