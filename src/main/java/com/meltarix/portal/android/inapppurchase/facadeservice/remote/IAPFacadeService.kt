package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import com.meltarix.portal.android.lib.retrofit.interceptor.HEADER_ACCOUNT_ID

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The in-app-purchase facade service: the purchase page template of an entry point, filtered to
 * the SKUs the store can sell. The body is parsed by TemplateParser. The repository passes the
 * account's uuid as entryPoint: it goes in the account header that the IAP client's
 * MobileServiceInterceptor reads to reach that account's facade service.
 */
interface IAPFacadeService {

    @GET("v3/templates")
    suspend fun getTemplateV3(
        @Header(HEADER_ACCOUNT_ID) entryPoint: String,
        @Query("baseName") baseName: String,
        @Query("funnel") funnel: String,
        @Query("sku") sku: String,
        @Header("Accept-Language") forceLang: String,
    ): Response<ResponseBody>
}
