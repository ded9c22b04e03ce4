package com.meltarix.portal.android.cocos

import com.meltarix.portal.android.cocos.model.context.CocosContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The CoCoS lookup service: posts the context and gets the configuration document of a bundle,
 * published or draft.
 */
interface CocosRestInterface {

    @POST("{lookupType}/{bundleId}")
    fun executeCocosRequest(
        @Path("lookupType") lookupType: String,
        @Path("bundleId") bundleId: String,
        @Body context: CocosContext,
    ): Call<ResponseBody>

    @POST("{lookupType}/{bundleId}/draft")
    fun executeCocosRequestDraft(
        @Path("lookupType") lookupType: String,
        @Path("bundleId") bundleId: String,
        @Body context: CocosContext,
    ): Call<ResponseBody>
}
