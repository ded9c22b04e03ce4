/*
 * Adapts an online storage account to the AuthorisedRequestExecutor contract: provide looks the
 * account up by user id and returns an executor bound to that account's smart drive communicator.
 * The executor's methods read the communicator's login session each time they run, not when
 * provide is called. Requests go through an OkHttpRequestFlow that fetches a token for the
 * caller's scope. The PAC and scope lookups first ask the session for its mobile context when it
 * is missing.
 */
package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.requestflow.OkHttpRequestFlow
import com.meltarix.portal.android.lib.rest.PacExposer
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutor
import com.meltarix.portal.android.lib.retrofit.interceptor.AuthorisedRequestExecutorProvider
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import okhttp3.Response
import timber.log.Timber

class CommunicatorProviderImpl(private val onlineStorageAccountManager: OnlineStorageAccountManager) : AuthorisedRequestExecutorProvider {

    /**
     * Throws IllegalArgumentException when no account matches userId; MobileServiceInterceptor
     * turns it into the request's IOException, as it does with its other failures.
     */
    override fun provide(userId: String): AuthorisedRequestExecutor {
        val onlineStorageAccount = onlineStorageAccountManager.getAccount(AccountId(userId))
        return if (onlineStorageAccount != null) {
            // Only the communicator is captured here, so each executor method uses whichever
            // session the communicator holds when it runs.
            val smartDriveCommunicator = onlineStorageAccount.smartDriveCommunicator
            return object : AuthorisedRequestExecutor {

                override fun executeCall(scope: String, requestAction: (String) -> Response): Response {
                    val loginSession = smartDriveCommunicator.loginSession
                    return object : OkHttpRequestFlow(loginSession, loginSession.accessTokenProvider) {
                        override fun getOAuthScope(): String {
                            return scope
                        }

                        /**
                         * The flow passes in the token it obtained for scope; requestAction must
                         * put it on the request and return the OkHttp response.
                         */
                        override fun request(token: String): Response {
                            return requestAction.invoke(token)
                        }
                    }.execute()
                }

                override fun getPacsExposer(): PacExposer? {
                    val loginSession = smartDriveCommunicator.loginSession
                    // Mobile context is requested only when absent, so that pacExposer can be
                    // filled; the result stays nullable in case it still is not.
                    if (!loginSession.isMobileContextAvailable()) {
                        loginSession.requestMobileContext()
                    }
                    return loginSession.pacExposer
                }

                override fun getScopeResolver(): ScopeResolver? {
                    val loginSession = smartDriveCommunicator.loginSession
                    if (!loginSession.isMobileContextAvailable()) {
                        loginSession.requestMobileContext()
                    }
                    return loginSession.scopeResolver
                }
            }
        } else {
            Timber.e("Request not possible, account not found!")
            throw IllegalArgumentException("Request not possible, account not found!")
        }
    }
}
