package com.meltarix.portal.network.interfaces;

import com.meltarix.portal.permissions.api.model.Permissions;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit interface for getting and setting Permissions. Produces code to execute calls to the defined REST API, by encoding
 * data model objects into json that will be sent along the call and parsing the response as well.
 * Responses are deserialized as Java objects using built-in, json serializer/deserialzier.
 */
public interface PermissionsRestInterface {

    /**
     * A null permissionType leaves the q.permissionType.in filter out, and the request is sent
     * without it.
     */
    @Headers({"Content-Type: text/plain",
              "Accept: application/vnd.ui.mam.permission.list-v2+json",
              "Accept-Charset: utf-8"})
    @GET("accounts/accountId/permissions")
    Call<Permissions> getPermissionsForAccount(@Header("Authorization") String accessToken, @Query("q.permissionType.in") String permissionType);

    /**
     * The body uses the versioned permission list type, but the response asks for plain JSON and
     * is returned raw, not parsed.
     */
    @Headers({"Content-Type: application/vnd.ui.mam.permission.list-v2+json",
              "Accept: application/json",})
    @POST("accounts/accountId/permissions")
    Call<ResponseBody> setPermissionsForAccount(@Header("Authorization") String accessToken, @Body Permissions permission);

}
