package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.requestflow.AccessTokenProvider

class NetworkCommunicator(
        val accessTokenProvider: AccessTokenProvider,
        val loginSession: MobileContextLoginSession
    )  {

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
