/*
 * Answers the web page's Authentication 1.0.0 requests. For getAccessToken it joins the requested
 * scopes, asks the adapter for a token for the bound account, and strips the leading word. It then
 * posts a resolve or reject message through the callback. Other method names are ignored with no
 * reply, and exceptions from the adapter propagate out of callMethod.
 */
package com.meltarix.portal.newsletter.interfaces

import android.accounts.AuthenticatorException
import android.accounts.OperationCanceledException
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.chimera.CallMethodJsInterface
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.response.ResponseCreator
import com.meltarix.portal.newsletter.NewsletterWebViewModuleAdapter
import java.io.IOException

internal class AuthInterface(
    private val callback: Callback,
    private val accountId: Long,
    private val newsletterWebViewModuleAdapter: NewsletterWebViewModuleAdapter
) : CallMethodJsInterface(INTERFACE_NAME, INTERFACE_VERSION) {

    @Throws(
        AuthenticatorException::class,
        OperationCanceledException::class,
        AccountUnavailableException::class,
        IOException::class
    )
    override fun callMethod(id: String, methodName: String, parameters: Map<String, Any?>) {
        if (methodName == METHOD_GET_ACCESS_TOKEN) {
            // A missing key or a non-list value gives null, which is rejected like an empty list.
            // Items are joined through toString, so ["mail", "profile"] becomes "mail profile".
            val scopes = parameters[PARAMETER_SCOPES] as? List<*>
            val response = when {
                scopes.isNullOrEmpty() ->
                    ResponseCreator.createResponseRejectPayload<String>(id, SCOPE_EMPTY_REASON_MESSAGE)
                else -> {
                    val scopeStr = scopes.joinToString(" ")
                    // An absent or non-Boolean value counts as false.
                    val forceRefresh = parameters[PARAMETER_FORCE_REFRESH] as? Boolean ?: false
                    val token =
                        newsletterWebViewModuleAdapter.getAccessToken(accountId, scopeStr, forceRefresh)
                    when {
                        token.isNullOrEmpty() ->
                            ResponseCreator.createResponseRejectPayload<String>(id, TOKEN_EMPTY_REASON_MESSAGE)
                        else -> {
                            // Remove the leading "Bearer" word from the token.
                            val tokenWithoutBearer = removeBearerPart(token)
                            ResponseCreator.createStringResponseResolvePayload(id, tokenWithoutBearer)
                        }
                    }
                }
            }
            // If getAccessToken throws, this line is not reached and no response is sent for the
            // id.
            callback.sendResponse(response)
        }
    }

    private fun removeBearerPart(token: String): String {
        // Takes the second space-separated word, so "Bearer abc" gives "abc". A token without a
        // space throws IndexOutOfBoundsException, and anything after a second space is dropped.
        return token.split(' ')[1]
    }

    /**
     * ChimeraNewsletterJsInterfaceListener implements this to post each message back into its
     * WebView.
     */
    interface Callback {
        fun sendResponse(responseMessage: Message)
    }

    companion object {
        private const val INTERFACE_NAME = "Authentication"
        private const val INTERFACE_VERSION = "1.0.0"

        private const val METHOD_GET_ACCESS_TOKEN = "getAccessToken"

        private const val PARAMETER_SCOPES = "scopes"
        private const val PARAMETER_FORCE_REFRESH = "forceRefresh"

        private const val SCOPE_EMPTY_REASON_MESSAGE = "Scope is empty"
        private const val TOKEN_EMPTY_REASON_MESSAGE = "Token is empty"
    }
}
