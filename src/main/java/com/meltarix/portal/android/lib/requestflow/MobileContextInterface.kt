package com.meltarix.portal.android.lib.requestflow

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

/**
 * The context endpoint, which answers with the mobile context (the account's service directory).
 */
internal interface MobileContextInterface {
    @GET("{contextPath}")
    fun requestMobileContext(
        @Path(value = "contextPath", encoded = true) contextPath: String,
        @Header("Authorization") authorization: String?,
    ): Call<ResponseBody>
}
