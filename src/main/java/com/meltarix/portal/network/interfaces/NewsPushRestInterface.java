/*
 * Declares the news push service's two calls. A POST sends an app's device registration as the
 * request body, and a DELETE removes that registration by path.
 */
package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.news.push.NewsPushRegistrationBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface of the news push service: registers and deregisters a device of an app.
 */
public interface NewsPushRestInterface {

    @POST("registrations")
    Call<ResponseBody> registerForNewsPush(@Header("Authorization") String accessToken,
                                           @Body NewsPushRegistrationBody body);

    /**
     * Retrofit fills path placeholders by name, not by argument order, so callers pass deviceId
     * first even though the URL reads registrations/<appId>/<deviceId>.
     */
    @DELETE("registrations/{appId}/{deviceId}")
    Call<ResponseBody> deregisterForNewsPush(@Header("Authorization") String accessToken,
                                             @Path("deviceId") String deviceId,
                                             @Path("appId") String appId);
}
