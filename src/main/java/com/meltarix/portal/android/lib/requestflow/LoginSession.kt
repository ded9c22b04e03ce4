/*
 * Defines the login-state contract: requesting a mobile context, handling invalid-token
 * exceptions, checking context availability, and exposing a shared lock.
 */
package com.meltarix.portal.android.lib.requestflow

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException

/**
 * Login status provider
 */
interface LoginSession {
    @Throws(LoginException::class, RequestException::class)
    fun requestMobileContext()
    fun handleTokenInvalidException(exception: Exception)
    fun isMobileContextAvailable(): Boolean
    val lock: Any
}
