package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.UserIdObfuscationResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Retrofit interface of the service that gives the obfuscated user id used for in-app purchases.
 */
public interface UserIdObfuscationInterface {

    @GET("obfuscateduserid")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<UserIdObfuscationResponse> getObfuscatedUserId(@Header("Authorization") String accessToken);
}
