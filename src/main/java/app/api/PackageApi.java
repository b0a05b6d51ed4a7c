/*
 * Declares Retrofit POST endpoints under common/: one lists packages, the other lists attachments
 * for the package identified in the PackageIdRequest body.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.PackageIdRequest;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.ListAttachResponse;
import com.telvorix.mymemoir.retrofit.response.ListPackageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PackageApi {

    @POST("common/listPackage")
    Call<ListPackageResponse> listPackage(@Body VoidRequest voidRequest);

    @POST("common/listAttachByPackageId")
    Call<ListAttachResponse> listAttachByPackageId(@Body PackageIdRequest voidRequest);

}
