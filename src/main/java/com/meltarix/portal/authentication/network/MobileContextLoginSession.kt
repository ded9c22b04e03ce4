/*
 * Fetches the mobile context from the OAuth2 client factory's context endpoint and caches it with
 * its scope resolver as PacsAndResolver. Failures are reported to a logout listener as numeric
 * reasons.
 */
package com.meltarix.portal.authentication.network

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory
import com.meltarix.portal.android.lib.mobilecontext.MobileContext
import com.meltarix.portal.android.lib.requestflow.LoginSession
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider
import com.meltarix.portal.android.lib.requestflow.MobileContextProvider.MobileContextResponse
import java.util.Objects

internal class MobileContextLoginSession(
    private val mobileContextProvider: MobileContextProvider,
    private val oAuth2ClientFactory: OAuth2ClientFactory,
    private val mobileContextListener: MobileContextReceiver,
    private val logoutListener: LogoutListener
) : LoginSession {

    interface MobileContextReceiver {
        fun onMobileContextReceived(mobileContext: MobileContext)
    }

    interface LogoutListener {
        fun onLogoutReceived(reason: Int)
    }

    /**
     * Null until requestMobileContext succeeds; a failed request leaves any earlier value in
     * place.
     */
    var pacsAndResolver: PacsAndResolver? = null
    val communicatorLock = Any()

    override val lock: Any
        get() = communicatorLock

    override fun handleTokenInvalidException(e: Exception) {
        val requestErrorMessage = e.message
        // Only messages starting with invalid_grant cause a logout; null messages and any other
        // text are ignored, and nothing is rethrown.
        if (requestErrorMessage?.startsWith("invalid_grant") == true) {
            if (requestErrorMessage.contains("Perm.ACCOUNT_LOCKED")) {
                // informs the client that the account is locked
                logoutListener.onLogoutReceived(21)
            } else if (requestErrorMessage.contains("Perm.NOT_DECIPHERABLE")) {
                // Cannot decrypt User Data. The permission cannot be decrypted.
                logoutListener.onLogoutReceived(22)
            } else {
                // An invalid_grant message naming neither permission code, such as a bare
                // "invalid_grant", gives reason 20.
                logoutListener.onLogoutReceived(20)
            }
        }
    }

    override fun isMobileContextAvailable(): Boolean {
        return pacsAndResolver != null
    }

    override fun requestMobileContext() {
        try {
            val mobileContextResponse: MobileContextResponse? = mobileContextProvider.requestMobileContext(
                oAuth2ClientFactory.contextEndpoint()
            )
            val mobileContext: MobileContext? = mobileContextResponse?.mobileContext

            // requireNonNull throws before the assignment if the response or its context is null,
            // so a missing context never replaces the cache or reaches the listener.
            pacsAndResolver = PacsAndResolver(
                Objects.requireNonNull<MobileContext>(mobileContext),
                mobileContextResponse!!.scopeResolver
            )
            mobileContextListener.onMobileContextReceived(mobileContext!!)
        } catch (e: LoginException) {
            // Only status zero notifies the listener, passing the exception's own reason; the
            // exception is rethrown in every case.
            if (e.status == 0.toByte()) {
                // informs the client that the authentication failed
                logoutListener.onLogoutReceived(e.reason)
            }
            throw e
        }
    }
}
