package com.meltarix.portal.android.lib.requestflow

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import java.io.IOException
import okhttp3.Response
import org.json.JSONException

/**
 * Runs one request, and if the status is not authorized, invalidates the token and repeats the
 * request exactly once.
 */
abstract class RequestFlow<T>(
    protected val loginSession: LoginSession,
    protected val accessTokenProvider: AccessTokenProvider,
    protected val authorizationPolicy: AuthorizationPolicy
) {

    /**
     * Implement this method by performing synchronous request to your Rest API.
     *
     * @param accessToken which should be added to the HTTP request.
     * @return the rest api response type.
     * @throws Exception if the request could not be performed. This exception will be wrapped by a RequestException type.
     */
    @Throws(RequestException::class, IOException::class, LoginException::class, JSONException::class)
    protected abstract fun doRequest(accessToken: String): T

    /**
     * Return the OAuthScope this request flow should use.
     *
     * @return a String containing the OAuthScope.
     */
    @Throws(RequestException::class)
    protected abstract fun getOAuthScope(): String

    /**
     * This method gets invoked before the retry happens (@see execute()) you can use it to handle
     * potential connection problems which occurred in the first request.
     *
     * @param response from the first response
     */
    open fun beforeRetry(response: T) {}

    /**
     * @param response the rest api response to get the status code from.
     * @return the http status code response back from the server.
     */
    open fun getStatusCode(response: T): Int {
        // The default cast only holds when T is okhttp3.Response; RetrofitRequestFlow overrides
        // this.
        return (response as Response).code
    }

    @Throws(
        AuthenticatorException::class,
        IOException::class,
        OperationCanceledException::class,
        RequestException::class
    )
    private fun getAccessToken(): String {
        val oAuthScope = getOAuthScope()
        // A null token is turned into AuthenticatorException so callers handle it like other token
        // failures.
        return accessTokenProvider.provideAccessToken(oAuthScope) ?: throw AuthenticatorException(
            "Access token for scope $oAuthScope is not available (expired before use)"
        )
    }

    @Throws(
        AuthenticatorException::class,
        IllegalAccessException::class,
        LoginException::class,
        OperationCanceledException::class,
        RequestException::class
    )
    private fun doExecute(): T {
        // Double-checked under the session lock, so concurrent flows trigger only one mobile
        // context request.
        if (!loginSession.isMobileContextAvailable()) {
            synchronized(loginSession.lock) {
                if (!loginSession.isMobileContextAvailable()) {
                    loginSession.requestMobileContext()
                }
            }
        }
        // Token failures are reported to the session, then rethrown.
        val accessToken: String = try {
            getAccessToken()
        } catch (exception: AuthenticatorException) {
            loginSession.handleTokenInvalidException(exception)
            throw exception
        } catch (exception: OperationCanceledException) {
            loginSession.handleTokenInvalidException(exception)
            throw exception
        } catch (exception: IOException) {
            loginSession.handleTokenInvalidException(exception)
            throw exception
        }
        val response = doRequest(accessToken)
        if (authorizationPolicy.isAuthorized(getStatusCode(response))) {
            return response
        }
        // Invalidating first makes the next getAccessToken fetch a fresh token.
        accessTokenProvider.invalidateTokenOfScope(getOAuthScope())
        beforeRetry(response)

        val refreshedAccessToken = try {
            getAccessToken()
        } catch (exception: AuthenticatorException) {
            loginSession.handleTokenInvalidException(exception)
            throw exception
        } catch (exception: OperationCanceledException) {
            loginSession.handleTokenInvalidException(exception)
            throw exception
        } catch (exception: IOException) {
            loginSession.handleTokenInvalidException(exception)
            throw exception
        }

        // The second response is returned whatever its status.
        return doRequest(refreshedAccessToken)
    }

    /**
     * This will execute a request on your rest api.
     *
     * @return the response to the request.
     * @throws RequestException if something went wrong on executing the request. You can get the wrapped exception by
     *                          accessing the Throwable cause in the RequestException object.
     */
    @Throws(RequestException::class)
    fun execute(): T {
        // RequestException passes through unchanged and any other Exception is wrapped in one.
        return try {
            doExecute()
        } catch (e: RequestException) {
            throw e
        } catch (e: Exception) {
            throw RequestException(e)
        }
    }
}
