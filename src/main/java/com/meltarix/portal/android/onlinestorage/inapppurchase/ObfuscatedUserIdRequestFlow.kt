package com.meltarix.portal.android.onlinestorage.inapppurchase

import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException

import retrofit2.Call

class ObfuscatedUserIdRequestFlow(
    private val session: SmartDriveLoginSession,
    private val executor: ObfuscatedIapUserIdNetworkExecutor,
    accessTokenProvider: AccessTokenProvider,
) : RetrofitRequestFlow<UserIdObfuscationResponse>(session, accessTokenProvider) {

    override fun request(aToken: String): Call<UserIdObfuscationResponse> {
        val executor = this.executor
        // The mobile context is requested when missing, before the PAC lookup below.
        if (!session.isMobileContextAvailable()) {
            session.requestMobileContext()
        }
        val baseUrl = session.pacExposer?.getUserIdObfuscationBaseUri()
        // A null or empty URL, including one caused by a missing pacExposer, aborts with
        // ServiceUnavailableException instead of building a call.
        if (baseUrl.isNullOrEmpty()) {
            throw ServiceUnavailableException("Request uri not available in PACs")
        }
        // A new service is built on each request, reusing the executor's OkHttpClient.
        return RetrofitServiceBuilder(executor.context, baseUrl).apply {
            okHttpClient = executor.okHttpClient
        }.build(UserIdObfuscationInterface::class.java).getObfuscatedUserId(aToken)
    }

    /**
     * When pacExposer is null, getATScopeByHint receives a null hint.
     */
    override fun getOAuthScope(): String =
        session.getATScopeByHint(session.pacExposer?.getUserIdObfuscationAtHint())
}
