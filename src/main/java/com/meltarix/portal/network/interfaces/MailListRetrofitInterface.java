package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.request.SmartSearchRequestBody;
import com.meltarix.portal.network.response.SmartSearchResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit interface of the smart (AI) mail search; its base URI is the smart search service URI
 * of the PAC.
 */
public interface MailListRetrofitInterface {

    @POST("search")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<SmartSearchResponse> search(@Header("Authorization") String accessToken,
                                     @Body SmartSearchRequestBody body);
}
