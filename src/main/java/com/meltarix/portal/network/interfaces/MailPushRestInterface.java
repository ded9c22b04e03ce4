package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.network.requests.RegisterPushBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface of the mail push service: registers this device's push receiver for the
 * account's folders and removes it again.
 */
public interface MailPushRestInterface {

    @POST("subscriptions")
    @Headers({"Content-Type: application/json", "Accept-Charset: utf-8"})
    Call<ResponseBody> registerPush(@Header("Authorization") String accessToken, @Body RegisterPushBody body);

    @DELETE("subscriptions/{pushReceiverURN}")
    Call<ResponseBody> unregisterPush(@Header("Authorization") String accessToken,
                                      @Path(value = "pushReceiverURN", encoded = false) String pushReceiverURN);
}
