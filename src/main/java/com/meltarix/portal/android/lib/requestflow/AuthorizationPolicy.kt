package com.meltarix.portal.android.lib.requestflow

/**
 * Strategy for distinguishing OAuth-authorized responses from unauthorized responses.
 */
interface AuthorizationPolicy {

    /**
     * The default implementation, which accepts responses unless
     * their status code is 401 or 403.
     */
    object Default : AuthorizationPolicy {
        /**
         * Only 401 and 403 count as unauthorized; every other code, including 5xx, passes.
         */
        override fun isAuthorized(statusCode: Int) =
            statusCode != 401 && statusCode != 403
    }

    fun isAuthorized(statusCode: Int): Boolean
}
