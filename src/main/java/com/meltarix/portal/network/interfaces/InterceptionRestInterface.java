package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.InterceptionUrlResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Retrofit interface of the interception service (the PAC's "Interception" section): the pages
 * that are due to be shown to the user.
 */
public interface InterceptionRestInterface {

    @GET("interceptions")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<List<InterceptionUrlResponse>> getInterceptionUrl(@Header("Authorization") String accessToken);
}
