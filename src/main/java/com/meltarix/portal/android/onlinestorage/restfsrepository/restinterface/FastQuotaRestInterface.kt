package com.meltarix.portal.android.onlinestorage.restfsrepository.restinterface

import com.meltarix.portal.android.onlinestorage.restfsrepository.model.FastQuotaInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

/**
 * RestFS quota of an account, read without the rest of its user info.
 */
interface FastQuotaRestInterface {

    @GET("userinfo/quotas")
    @Headers("Accept: application/json", "Accept-Charset: utf-8")
    fun fetchFastQuota(
        @Header("Authorization") accessToken: String,
        @Header("X-UI-API-KEY") apiKey: String,
    ): Call<FastQuotaInfo>
}
