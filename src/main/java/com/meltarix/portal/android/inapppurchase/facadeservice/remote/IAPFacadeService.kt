package com.meltarix.portal.android.inapppurchase.facadeservice.remote

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The in-app-purchase facade service: the purchase page template of an entry point, filtered to
 * the SKUs the store can sell. The body is parsed by TemplateParser.
 */
interface IAPFacadeService {

    @GET("v3/templates/{entryPoint}")
    suspend fun getTemplateV3(
        @Path("entryPoint") entryPoint: String,
        @Query("baseName") baseName: String,
        @Query("funnel") funnel: String,
        @Query("sku") sku: String,
        @Header("Accept-Language") forceLang: String,
    ): Response<ResponseBody>
}
