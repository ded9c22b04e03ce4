package com.meltarix.portal.network.interfaces;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface of the mail settings stored on the server, each under its key (for example
 * "oneinbox-active"), read, written and removed one at a time.
 */
public interface MailSettingsRestInterface {

    @GET("Setting")
    Call<Boolean> getSetting(@Header("Authorization") String accessToken,
                             @Header("Accept") String accept,
                             @Query("name") String key);

    @DELETE("Setting")
    Call<ResponseBody> deleteSetting(@Header("Authorization") String accessToken,
                                     @Query("name") String key);

    @POST("Setting")
    Call<ResponseBody> postSetting(@Header("Authorization") String accessToken,
                                   @Header("Content-Type") String contentType,
                                   @Header("Accept") String accept,
                                   @Query("name") String key,
                                   @Body Boolean value);
}
