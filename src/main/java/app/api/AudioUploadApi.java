/*
 * Declares one Retrofit multipart POST that uploads audio, turning each map entry into one named
 * part and returning a URL response.
 */
package app.api;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import java.util.Map;
import okhttp3.RequestBody;

public interface AudioUploadApi {
    @POST("upload/audio")
    @Multipart
    Call<StringUrlResponse> uploadAudio(@PartMap Map<String, RequestBody> parts);
}
