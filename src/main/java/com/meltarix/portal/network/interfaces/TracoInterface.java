package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.responses.NextForcedLayerResponse;
import com.meltarix.portal.network.responses.TracoResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

/**
 * Retrofit interface of the consent (TCF) service: the user's consent strings and the next consent
 * layer that must be shown.
 */
public interface TracoInterface {

    @GET("consents")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<TracoResponse> getTracoStatus(@Header("Authorization") String accessToken);

    @GET("consents/nextforcedlayer")
    @Headers({"Accept: application/json", "Accept-Charset: utf-8"})
    Call<NextForcedLayerResponse> getNextForcedLayer(@Header("Authorization") String accessToken);
}
