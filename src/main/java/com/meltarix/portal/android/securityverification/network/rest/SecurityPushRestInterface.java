/*
 * Each method returns an unexecuted Retrofit Call, so the caller decides when and on which thread
 * to run it. The token string is sent exactly as given in the Authorization header.
 */
package com.meltarix.portal.android.securityverification.network.rest;

import com.meltarix.portal.android.securityverification.network.rest.suspiciouslogin.body.SuspiciousLoginPushBody;
import com.meltarix.portal.android.securityverification.network.rest.unverifiedlogin.UnverifiedLoginObligationPushBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Retrofit interface of the security notification push service: registers this device's push
 * receiver for suspicious-login and unverified-login notifications and removes it again.
 */
public interface SecurityPushRestInterface {

    /**
     * The answer comes back as an unparsed ResponseBody.
     */
    @POST("push/suspiciouslogin")
    @Headers({"Content-Type: application/json", "Accept-Charset: utf-8"})
    Call<ResponseBody> registerSuspiciousLoginPush(@Header("Authorization") String accessToken,
                                                   @Body SuspiciousLoginPushBody body);

    /**
     * Same headers as the suspicious-login call; only the path and body type differ.
     */
    @POST("push/unverifiedlogin")
    @Headers({"Content-Type: application/json", "Accept-Charset: utf-8"})
    Call<ResponseBody> registerUnverifiedLoginPush(@Header("Authorization") String accessToken,
                                                   @Body UnverifiedLoginObligationPushBody body);

    /**
     * With encoded false, Retrofit percent-encodes the URN, slashes included, so it stays one path
     * segment.
     */
    @DELETE("push/{pushReceiverURN}")
    Call<ResponseBody> unregisterPush(@Header("Authorization") String accessToken,
                                      @Path(value = "pushReceiverURN", encoded = false) String pushReceiverURN);
}
