/*
 * Sends one authorized POST that asks the server to raise an account's cloud quota. It gets the
 * account's login session, makes sure the session's mobile context is present, and reads the
 * target URI and the access-token scope hint from that context's pacExposer. A RetrofitRequestFlow
 * bound to the session supplies the token and runs the call.
 */
package com.meltarix.portal.android.onlinestorage.network

import android.content.Context
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Makes the increase-cloud-quota call of an account, at the URI and with the scope that the
 * account's mobile context names for it.
 */
class QuotaNetworkExecutor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val sessionController: SessionController
) {

    @Throws(RequestException::class, ServiceUnavailableException::class)
    fun increaseUserCloudQuota(accountUuid: String): Response<ResponseBody> {
        val loginSession = sessionController.getLoginSession(accountUuid)
        if (!loginSession.isMobileContextAvailable()) {
            // The mobile context is requested before pacExposer is read, because the quota URI
            // comes from it.
            loginSession.requestMobileContext()
        }
        val quotaUri = loginSession.pacExposer?.increaseCloudQuotaUri
        // A null or blank URI fails before any request is built.
        if (quotaUri.isNullOrBlank()) {
            throw ServiceUnavailableException("Increase quota service uri could not be found")
        }
        // The quota URI also serves as the base URL, and the shared OkHttpClient is used for the
        // call.
        val builder = RetrofitServiceBuilder(context, quotaUri)
        builder.okHttpClient = okHttpClient
        val quotaInterface = builder.build(QuotaRestInterface::class.java)

        return object : RetrofitRequestFlow<ResponseBody>(loginSession, loginSession.accessTokenProvider) {
            // The token scope comes from the hint that the mobile context gives for this call; a
            // missing pacExposer passes null as the hint.
            override fun getOAuthScope(): String =
                loginSession.getATScopeByHint(loginSession.pacExposer?.increaseCloudQuotaAtHint)

            override fun request(accessToken: String): Call<ResponseBody> =
                quotaInterface.increaseQuota(accessToken, quotaUri)
        }.execute()
    }

    private interface QuotaRestInterface {
        @POST
        fun increaseQuota(@Header("Authorization") accessToken: String, @Url url: String): Call<ResponseBody>
    }
}
