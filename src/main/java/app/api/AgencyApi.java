/*
 * Declares the agency HTTP endpoints as a Retrofit interface. They cover login and verification,
 * orders, order info, interviews, outlines, drafts and pictures, chronicles, genealogy members,
 * progress, uploads and galleries. Each method only builds a Call. Nothing is sent until the
 * caller runs execute or enqueue, and a Call runs once, so a retry needs clone. Paths are relative
 * to the Retrofit instance's base URL, and its converter serializes every @Body. Most reads are
 * POSTs with a request body; a few are GETs with an orderId query.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.AgencyCreateOrderRequest;
import com.telvorix.mymemoir.retrofit.request.ChangePasswordByMobileRequest;
import com.telvorix.mymemoir.retrofit.request.CheckVerifyCodeRequest;
import com.telvorix.mymemoir.retrofit.request.ChronicleFeedbackRequest;
import com.telvorix.mymemoir.retrofit.request.CommitAndFinishInterviewRequest;
import com.telvorix.mymemoir.retrofit.request.DeleteGenealogyMemberRequest;
import com.telvorix.mymemoir.retrofit.request.GeneratePresignedUrlRequest;
import com.telvorix.mymemoir.retrofit.request.GetGenealogyMemberDetailRequest;
import com.telvorix.mymemoir.retrofit.request.LoginByPasswordRequest;
import com.telvorix.mymemoir.retrofit.request.LoginByVerifyCodeRequest;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.PageAgencyOrderRequest;
import com.telvorix.mymemoir.retrofit.request.RemoveChronicleRequest;
import com.telvorix.mymemoir.retrofit.request.RequestVerifyCodeByMobileRequest;
import com.telvorix.mymemoir.retrofit.request.SaveAddressRequest;
import com.telvorix.mymemoir.retrofit.request.SaveGalleryRequest;
import com.telvorix.mymemoir.retrofit.request.SaveGenealogyMemberRequest;
import com.telvorix.mymemoir.retrofit.request.SaveProtagonistBaseInfoRequest;
import com.telvorix.mymemoir.retrofit.request.SectionIdElementIdRequest;
import com.telvorix.mymemoir.retrofit.request.SetProgressRequest;
import com.telvorix.mymemoir.retrofit.request.SubmitPictureRequest;
import com.telvorix.mymemoir.retrofit.request.UpdateChronicleRequest;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.AgencyOrderDetailResponse;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CheckCreateOrderQualificationResponse;
import com.telvorix.mymemoir.retrofit.response.CheckInterviewStatusResponse;
import com.telvorix.mymemoir.retrofit.response.CreateOrderResponse;
import com.telvorix.mymemoir.retrofit.response.GeneratePresignedUrlResponse;
import com.telvorix.mymemoir.retrofit.response.GetAddressResponse;
import com.telvorix.mymemoir.retrofit.response.GetIndexResponse;
import com.telvorix.mymemoir.retrofit.response.GetOutlineResponse;
import com.telvorix.mymemoir.retrofit.response.GetProgressResponse;
import com.telvorix.mymemoir.retrofit.response.GetProtagonistBaseInfoResponse;
import com.telvorix.mymemoir.retrofit.response.GetSectionDetailResponse;
import com.telvorix.mymemoir.retrofit.response.ListChronicleResponse;
import com.telvorix.mymemoir.retrofit.response.ListExperienceGroupsResponse;
import com.telvorix.mymemoir.retrofit.response.ListGalleryResponse;
import com.telvorix.mymemoir.retrofit.response.ListGenealogyMemberResponse;
import com.telvorix.mymemoir.retrofit.response.ListInterviewQuestionsResponse;
import com.telvorix.mymemoir.retrofit.response.LoginResponse;
import com.telvorix.mymemoir.retrofit.response.OrderIdSectionIdRequest;
import com.telvorix.mymemoir.retrofit.response.PageAgencyOrderResponse;
import com.telvorix.mymemoir.retrofit.response.SaveGalleryResponse;
import com.telvorix.mymemoir.retrofit.response.StringUrlResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface AgencyApi {

    @POST("agency/auth/requestVerifyCodeByMobile")
    Call<VoidResponse> requestVerifyCodeByMobile(@Body RequestVerifyCodeByMobileRequest idRequest);

    @POST("agency/auth/checkVerifyCode")
    Call<BooleanResultResponse> checkVerifyCode(@Body CheckVerifyCodeRequest idRequest);

    /**
     * Both login endpoints and getAccountInfo return LoginResponse, the type LoginCallback casts
     * every result to, so that callback fits all three calls.
     */
    @POST("agency/auth/loginByPassword")
    Call<LoginResponse> loginByPassword(@Body LoginByPasswordRequest idRequest);

    @POST("agency/auth/loginByVerifyCode")
    Call<LoginResponse> loginByVerifyCode(@Body LoginByVerifyCodeRequest idRequest);

    @POST("agency/auth/changePasswordByMobile")
    Call<BooleanResultResponse> changePasswordByMobile(@Body ChangePasswordByMobileRequest idRequest);

    /**
     * A read sent as POST with an empty VoidRequest body; checkCreateOrderQualification and
     * listExperienceGroups use the same pattern.
     */
    @POST("agency/auth/getAccountInfo")
    Call<LoginResponse> getAccountInfo(@Body VoidRequest idRequest);

    @POST("agency/order/checkCreateOrderQualification")
    Call<CheckCreateOrderQualificationResponse> checkCreateOrderQualification(@Body VoidRequest idRequest);

    /**
     * Order info is read and written by separate calls: the reads take an OrderIdRequest, and the
     * saves return only a BooleanResultResponse, not the saved data.
     */
    @POST("agency/order/info/getAddress")
    Call<GetAddressResponse> getOrderAddress(@Body OrderIdRequest idRequest);

    @POST("agency/order/info/getProtagonistBaseInfo")
    Call<GetProtagonistBaseInfoResponse> getProtagonistBaseInfo(@Body OrderIdRequest idRequest);

    @POST("agency/order/info/saveAddress")
    Call<BooleanResultResponse> saveAddress(@Body SaveAddressRequest idRequest);

    @POST("agency/order/info/saveProtagonistBaseInfo")
    Call<BooleanResultResponse> saveProtagonistBaseInfo(@Body SaveProtagonistBaseInfoRequest idRequest);

    @POST("agency/order/getDetail")
    Call<AgencyOrderDetailResponse> getOrderDetail(@Body OrderIdRequest idRequest);

    @POST("agency/order/listExperienceGroups")
    Call<ListExperienceGroupsResponse> listExperienceGroups(@Body VoidRequest idRequest);

    /**
     * GET with the id as the orderId query parameter. Retrofit leaves out a query parameter whose
     * value is null, so a null id sends the request without orderId.
     */
    @GET("agency/interview/checkInterviewStatus")
    Call<CheckInterviewStatusResponse> getInterviewStatus(@Query("orderId") String idRequest);

    @GET("agency/interview/question")
    Call<ListInterviewQuestionsResponse> listInterviewQuestions(@Query("orderId") String idRequest);

    @POST("agency/interview/commitAndFinishInterview")
    Call<VoidResponse> commitAndFinishInterview(@Body CommitAndFinishInterviewRequest idRequest);

    /**
     * All three create endpoints take the same AgencyCreateOrderRequest and return
     * CreateOrderResponse. Only the path decides between a normal, polish or experience order, so
     * one request object can go to any of them.
     */
    @POST("agency/order/createOrder")
    Call<CreateOrderResponse> createOrder(@Body AgencyCreateOrderRequest request);

    @POST("agency/order/createPolishOrder")
    Call<CreateOrderResponse> createPolishOrder(@Body AgencyCreateOrderRequest request);

    @POST("agency/order/createExperienceOrder")
    Call<CreateOrderResponse> createExperienceOrder(@Body AgencyCreateOrderRequest request);

    @POST("agency/order/pageOrder")
    Call<PageAgencyOrderResponse> pageOrders(@Body PageAgencyOrderRequest request);

    /**
     * Another GET keyed by the orderId query, like the interview reads above.
     */
    @GET("agency/writing/getOutlines")
    Call<GetOutlineResponse> getOutlines(@Query("orderId") String request);

    /**
     * Multipart upload: each map key becomes a part name and its RequestBody the part content. The
     * caller must therefore build the file and any form fields as RequestBody values under the
     * names the server expects.
     */
    @Multipart
    @POST("agency/upload/photo")
    Call<StringUrlResponse> uploadPhoto(@PartMap Map<String, RequestBody> maps);

    /**
     * Same multipart shape as uploadPhoto on the audio path; both return StringUrlResponse.
     */
    @Multipart
    @POST("agency/upload/audio")
    Call<StringUrlResponse> uploadAudio(@PartMap Map<String, RequestBody> maps);

    /**
     * submitPicture and editPicture share SubmitPictureRequest and differ only in path and verb
     * name; deletePicture instead takes a SectionIdElementIdRequest.
     */
    @POST("agency/draft/submitPicture")
    Call<VoidResponse> submitPicture(@Body SubmitPictureRequest idRequest);

    @POST("agency/draft/getIndex")
    Call<GetIndexResponse> getIndex(@Body OrderIdRequest idRequest);

    @POST("agency/draft/getSectionDetail")
    Call<GetSectionDetailResponse> getSectionDetail(@Body OrderIdSectionIdRequest idRequest);

    /**
     * The chronicle list is read by OrderIdRequest; remove, feedback and update each take their
     * own request type and return BooleanResultResponse.
     */
    @POST("agency/chronicle/list")
    Call<ListChronicleResponse> listChronicles(@Body OrderIdRequest idRequest);

    @POST("agency/chronicle/removeChronicle")
    Call<BooleanResultResponse> removeChronicle(@Body RemoveChronicleRequest idRequest);

    @POST("agency/chronicle/feedback")
    Call<BooleanResultResponse> sendChronicleFeedback(@Body ChronicleFeedbackRequest idRequest);

    @POST("agency/chronicle/updateChronicle")
    Call<BooleanResultResponse> updateChronicle(@Body UpdateChronicleRequest idRequest);

    /**
     * The detail endpoint returns ListGenealogyMemberResponse, the same response type name as a
     * list, not a single-member type.
     */
    @POST("agency/genealogyMember/detail")
    Call<ListGenealogyMemberResponse> getGenealogyMemberDetail(@Body GetGenealogyMemberDetailRequest idRequest);

    @POST("agency/genealogyMember/delete")
    Call<BooleanResultResponse> deleteGenealogyMember(@Body DeleteGenealogyMemberRequest idRequest);

    @POST("agency/genealogyMember/save")
    Call<BooleanResultResponse> saveGenealogyMember(@Body SaveGenealogyMemberRequest idRequest);

    /**
     * setProgress writes and getProgress reads under agency/draft; the read needs only an
     * OrderIdRequest.
     */
    @POST("agency/draft/setProgress")
    Call<VoidResponse> setProgress(@Body SetProgressRequest idRequest);

    @POST("agency/draft/getProgress")
    Call<GetProgressResponse> getProgress(@Body OrderIdRequest idRequest);

    @POST("agency/upload/generatePresignedUrl")
    Call<GeneratePresignedUrlResponse> generatePresignedUrl(@Body GeneratePresignedUrlRequest idRequest);

    /**
     * saveGallery returns a SaveGalleryResponse rather than a boolean result; listGallery reads by
     * OrderIdRequest.
     */
    @POST("agency/gallery/save")
    Call<SaveGalleryResponse> saveGallery(@Body SaveGalleryRequest request);

    @POST("agency/gallery/list")
    Call<ListGalleryResponse> listGallery(@Body OrderIdRequest request);

    @POST("agency/draft/deletePicture")
    Call<BooleanResultResponse> deletePicture(@Body SectionIdElementIdRequest request);

    @POST("agency/draft/editPicture")
    Call<VoidResponse> editPicture(@Body SubmitPictureRequest request);

}
