/*
 * A Retrofit interface with three POST lookups that narrow an address step by step: provinces,
 * then the cities of a province, then the districts of a city.
 */
package app.api;

import com.telvorix.mymemoir.retrofit.request.ListCityByProvinceIdRequest;
import com.telvorix.mymemoir.retrofit.request.ListDistrictByCityIdRequest;
import com.telvorix.mymemoir.retrofit.request.VoidRequest;
import com.telvorix.mymemoir.retrofit.response.ListCityByProvinceIdResponse;
import com.telvorix.mymemoir.retrofit.response.ListDistrictByCityIdResponse;
import com.telvorix.mymemoir.retrofit.response.ListProvinceResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AddressApi {

    /**
     * A call with no parameters still goes out as a POST with an empty VoidRequest body. Each
     * method only builds a Call, and nothing is sent until the caller executes or enqueues it.
     */
    @POST("address/listProvince")
    Call<ListProvinceResponse> listProvinces(@Body VoidRequest voidRequest);

    @POST("address/listCityByProvinceId")
    Call<ListCityByProvinceIdResponse> listCitiesByProvinceId(@Body ListCityByProvinceIdRequest request);

    @POST("address/listDistrictByCityId")
    Call<ListDistrictByCityIdResponse> listDistrictsByCityId(@Body ListDistrictByCityIdRequest request);

}
