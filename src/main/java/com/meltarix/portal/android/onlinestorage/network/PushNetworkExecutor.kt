/*
 * Registers and unregisters push receivers with the cloud push service for one account. Each call
 * first takes a CloudPushRestInterface from a per-account cache, building it on first use from the
 * push base URI in the session's PAC data. It then runs the REST call inside a RetrofitRequestFlow
 * that gets an access token for the scope derived from the session's push token hint. registerPush
 * finds the session through SessionController, while unregisterPush uses the session it is given
 * but still resolves the scope through SessionController. The cache key is the account uuid alone,
 * so the first base URI built for an account is kept for this executor's lifetime.
 */
package com.meltarix.portal.android.onlinestorage.network

import android.content.Context
import com.meltarix.portal.android.lib.requestflow.RetrofitRequestFlow
import com.meltarix.portal.android.lib.retrofit.RetrofitServiceBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ServiceUnavailableException
import com.meltarix.portal.android.onlinestorage.push.CloudPushRegistrationBody
import com.meltarix.portal.android.onlinestorage.push.CloudPushRestInterface
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

class PushNetworkExecutor(
    private val context: Context,
    private val okHttpClient: OkHttpClient,
    private val sessionController: SessionController
) {
    // Push REST interfaces per account, built once from the account's push base URI
    private val accountToInterfaceMap = ConcurrentHashMap<String, CloudPushRestInterface>()

    fun registerPush(
        osServiceId: String,
        accountUuid: String,
        registrationBody: CloudPushRegistrationBody
    ): Response<ResponseBody> {
        // Throws RequestException when no account exists for accountUuid, before any cache or
        // network work happens.
        val loginSession = sessionController.getLoginSession(accountUuid)
        // The lambda runs only when no interface is cached for this uuid; if it throws,
        // ConcurrentHashMap stores nothing, so the next call tries to build it again.
        val pushServiceInterface: CloudPushRestInterface = accountToInterfaceMap.computeIfAbsent(accountUuid) {
            if (!loginSession.isMobileContextAvailable()) {
                loginSession.requestMobileContext()
            }
            val pacExposer = loginSession.pacExposer
            val cloudPushBaseUri = pacExposer?.cloudPushBaseUri
            // A null, empty or whitespace-only URI such as "  " ends in
            // ServiceUnavailableException rather than a service built on an unusable base URL.
            if (cloudPushBaseUri != null && !cloudPushBaseUri.isBlank()) {
                val builder = RetrofitServiceBuilder(context, cloudPushBaseUri)
                builder.okHttpClient = okHttpClient
                return@computeIfAbsent builder.build(CloudPushRestInterface::class.java)
            } else {
                throw ServiceUnavailableException("Service base url could ne found")
            }
        }

        return object : RetrofitRequestFlow<ResponseBody>(
            loginSession,
            loginSession.accessTokenProvider
        ) {
            override fun getOAuthScope(): String {
                val cloudPushAtHint = loginSession.pacExposer?.cloudPushAtHint
                // The session is looked up again by uuid here, so this throws RequestException if
                // the account disappeared after the first lookup.
                return sessionController.getLoginSession(accountUuid)
                    .getATScopeByHint(cloudPushAtHint)
            }

            override fun request(token: String): Call<ResponseBody> {
                return pushServiceInterface.registerPush(token, osServiceId, registrationBody)
            }
        }.execute()
    }

    fun unregisterPush(
        osServiceId: String,
        accountUuid: String,
        pushReceiverId: String,
        userLoginSession: SmartDriveLoginSession
    ): Response<ResponseBody> {
        // If nothing is cached yet, the caller's session decides the base URI stored for
        // accountUuid, and later calls, registerPush included, reuse it.
        val pushServiceInterface: CloudPushRestInterface = accountToInterfaceMap.computeIfAbsent(accountUuid) {
            if (!userLoginSession.isMobileContextAvailable()) {
                userLoginSession.requestMobileContext()
            }
            val pacExposer = userLoginSession.pacExposer
            val cloudPushBaseUri = pacExposer?.cloudPushBaseUri
            if (cloudPushBaseUri != null && !cloudPushBaseUri.isBlank()) {
                val builder = RetrofitServiceBuilder(context, cloudPushBaseUri)
                builder.okHttpClient = okHttpClient
                return@computeIfAbsent builder.build(CloudPushRestInterface::class.java)
            } else {
                throw ServiceUnavailableException("Service base url could ne found")
            }
        }

        return object : RetrofitRequestFlow<ResponseBody>(
            userLoginSession,
            userLoginSession.accessTokenProvider
        ) {
            override fun getOAuthScope(): String {
                val pacExposer = userLoginSession.pacExposer
                val cloudPushAtHint = pacExposer?.cloudPushAtHint
                return sessionController.getLoginSession(accountUuid)
                    .getATScopeByHint(cloudPushAtHint)
            }

            override fun request(token: String): Call<ResponseBody> {
                return pushServiceInterface.unregisterPush(token, osServiceId, pushReceiverId)
            }
        }.execute()
    }
}
