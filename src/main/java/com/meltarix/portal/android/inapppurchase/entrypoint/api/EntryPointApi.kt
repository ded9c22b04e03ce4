package com.meltarix.portal.android.inapppurchase.entrypoint.api

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.lib.retrofit.interceptor.HEADER_ACCOUNT_ID
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.QueryMap

/**
 * The smart entry point service: which entry points show an upsell for an account, and how.
 */
interface EntryPointApi {

    /**
     * The account header lets MobileServiceInterceptor resolve the service address and token.
     */
    @GET("entrypoints")
    suspend fun getEntryPoints(
        @Header("Accept-Language") language: String,
        @Header(HEADER_ACCOUNT_ID) accountUuid: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<List<EntryPointInfo>>
}
