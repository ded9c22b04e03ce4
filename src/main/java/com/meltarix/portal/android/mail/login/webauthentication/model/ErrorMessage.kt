/*
 * Error reporting for a failed login: each message supplies a localized text, a button label
 * resource and the screen action that button triggers. The companion picks one message from the
 * error type inside an AuthorizationCodeGrantException.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import androidx.annotation.StringRes
import com.meltarix.portal.authentication.login.GenericErrorCodes
import com.meltarix.portal.authentication.login.authcodegrant.AccessDenied
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantException
import com.meltarix.portal.authentication.login.authcodegrant.InvalidRedirectUrl
import com.meltarix.portal.authentication.login.authcodegrant.InvalidRequest
import com.meltarix.portal.authentication.login.authcodegrant.InvalidScope
import com.meltarix.portal.authentication.login.authcodegrant.NoErrorParam
import com.meltarix.portal.authentication.login.authcodegrant.ServerError
import com.meltarix.portal.authentication.login.authcodegrant.StateDoesNotMatch
import com.meltarix.portal.authentication.login.authcodegrant.TemporaryUnavailable
import com.meltarix.portal.authentication.login.authcodegrant.UnauthorizedClient
import com.meltarix.portal.authentication.login.authcodegrant.UnknownErrorParam
import com.meltarix.portal.authentication.login.authcodegrant.UnsupportedResponseType

sealed interface ErrorMessage {
    val action: AuthenticationScreenAction

    /**
     * The StringRes annotation on the getter marks this as a string resource id for the button
     * label. The messages shown use either the platform cancel string or an app string.
     */
    @get:StringRes
    val actionMessageId: Int

    /**
     * Takes a Context because the text is resolved from resources when it is shown, not stored.
     */
    fun getMessage(context: Context): String

    /**
     * from is an exhaustive when on the error subtype. Known errors map to fixed singletons, and
     * InvalidRedirectUrl maps to UnsupportedLoginUrlMessage. NoErrorParam builds an
     * UnknownIssueMessage with its own errorCode, while UnknownErrorParam builds one with
     * CODE_GRANT_UNKNOWN_ERROR_PARAM, so the two stay distinguishable.
     */
    companion object {
        /**
         * The message for the error a login redirect carried.
         */
        fun from(exception: AuthorizationCodeGrantException): ErrorMessage = when (exception.error) {
            is AccessDenied -> AccessDeniedMessage
            is InvalidRequest -> InvalidRequestMessage
            is InvalidScope -> InvalidScopeMessage
            is ServerError -> ServerErrorMessage
            is StateDoesNotMatch -> StateDoesNotMatchMessage
            is TemporaryUnavailable -> TemporaryUnavailableMessage
            is UnauthorizedClient -> UnauthorizedClientMessage
            is UnsupportedResponseType -> UnsupportedResponseMessage
            is InvalidRedirectUrl -> UnsupportedLoginUrlMessage
            is NoErrorParam -> UnknownIssueMessage(
                NoErrorParam.errorCode
            )

            is UnknownErrorParam -> UnknownIssueMessage(
                GenericErrorCodes.CODE_GRANT_UNKNOWN_ERROR_PARAM
            )
        }
    }
}
