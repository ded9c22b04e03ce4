/*
 * Declares the two Permission Center calls on the same relative path, told apart only by HTTP
 * method. Both return the raw Retrofit Response instead of the body, so a non-2xx status does not
 * throw and is left for the caller to check.
 */
package com.meltarix.portal.android.permissioncenter.remote.api

import com.meltarix.portal.android.lib.retrofit.interceptor.HEADER_ACCOUNT_ID
import com.meltarix.portal.android.permissioncenter.remote.model.PermissionResponse
import com.meltarix.portal.android.permissioncenter.remote.model.WritePermissionBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The Permission Center. The account header tells MobileServiceInterceptor whose base url and
 * token to use.
 */
interface PortalPermissionApi {
    @GET("permissions")
    suspend fun getPermissions(@Header(HEADER_ACCOUNT_ID) accountUuid: String): Response<List<PermissionResponse>>

    @POST("permissions")
    suspend fun writePermission(
        @Header(HEADER_ACCOUNT_ID) accountUuid: String,
        @Body body: WritePermissionBody,
    ): Response<Unit>
}
