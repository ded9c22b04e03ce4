package com.meltarix.portal.android.onlinestorage.network

import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveLoginSession
import retrofit2.Response

/**
 * Runs Retrofit calls with the access token of a login session.
 */
class NetworkCommunicator {

    /**
     * Runs [networkCallable] through [RetrofitNetworkCallFlow] with a token for [scope] from the
     * session's token provider, on the calling thread.
     */
    fun <O> executeRetrofitNetworkCall(
        networkCallable: NetworkCallable<O>,
        scope: String,
        loginSession: SmartDriveLoginSession
    ): Response<O> {
        @Suppress("UNCHECKED_CAST")
        return RetrofitNetworkCallFlow(loginSession, networkCallable, scope, loginSession.accessTokenProvider)
            .execute() as Response<O>
    }
}
