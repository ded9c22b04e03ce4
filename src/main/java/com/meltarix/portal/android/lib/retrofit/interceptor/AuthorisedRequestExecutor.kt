/*
 * Runs authorised calls for one account. It exposes the PacExposer and ScopeResolver an
 * interceptor needs to choose a URL and an OAuth scope, then runs a call with a token for that
 * scope.
 */
package com.meltarix.portal.android.lib.retrofit.interceptor

import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.mobilecontext.ScopeResolver
import com.meltarix.portal.android.lib.rest.PacExposer
import okhttp3.Response

interface AuthorisedRequestExecutor {

    /**
     * MobileServiceInterceptor treats a null from either getter as a failure.
     */
    @Throws(LoginException::class, RequestException::class)
    fun getPacsExposer(): PacExposer?

    @Throws(LoginException::class, RequestException::class)
    fun getScopeResolver(): ScopeResolver?

    @Throws(RequestException::class)
    fun executeCall(oAuthScope: String, callWithToken: (String) -> Response): Response
}
