/*
 * Retrofit GET of a fixed permissions path. The caller supplies the whole Authorization header
 * value, and the response body is converted to a Boolean.
 */
package com.meltarix.portal.network.interfaces;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;

public interface TrackAndTracePermissionRestInterface {

    @Headers({
            "Content-Type: text/plain",
            "Accept-Charset: utf-8"})
    @GET("accounts/accountId/permissions/TnT")
    Call<Boolean> getTrackAndTracePermission(@Header("Authorization") String authorization);
}
