package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.auth.NetworkCallable
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider
import okhttp3.Response

class NetworkCommunicator internal constructor(
        val accessTokenProvider: AccessTokenProvider,
        internal val loginSession: MobileContextLoginSession
    )  {

    /** Runs [callWithToken] with an access token of [oAuthScope], once more with a fresh token if unauthorised. */
    @Throws(RequestException::class)
    fun executeCall(oAuthScope: String, callWithToken: (String) -> Response): Response =
        NetworkCommunicatorExecuteCallFlow(oAuthScope, callWithToken, loginSession, accessTokenProvider).execute()

    /** Runs [callable] with an access token of [oAuthScope], once more with a fresh token if unauthorised. */
    @Throws(RequestException::class)
    fun <A> executeNetworkCall(callable: NetworkCallable<A>, oAuthScope: String?): retrofit2.Response<A> =
        NetworkCommunicatorExecuteNetworkCallFlow(
            callable,
            oAuthScope ?: throw RequestException("No OAuth scope for the call"),
            loginSession,
            accessTokenProvider
        ).execute()

    /** Returns [PacsAndResolver], requesting the mobile context first if it is not there yet. */
    @Throws(LoginException::class, RequestException::class)
    fun requestPAC(): PacsAndResolver? {
        // The lock lives on the shared session, so concurrent callers for one account trigger at
        // most one mobile context request at a time.
        synchronized(loginSession.communicatorLock) {
            if (loginSession.pacsAndResolver == null) {
                loginSession.requestMobileContext()
            }
        }
        // Read after the lock is released, so this can still be null if the request left it unset.
        return loginSession.pacsAndResolver
    }

}
