/*
 * Wraps a failed automatic account setup exception; its text formats the generic login error
 * message with the exception's reason, and its retry button triggers RetryLogin.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException

data class UnknownLoginIssueMessage(val originalException: AutomaticAccountSetupException) : ErrorMessage {
    override fun getMessage(context: Context): String {
        // The exception's reason is passed as the format argument of the generic message.
        return context.getString(
            R.string.login_error_auth_grant_error_generic_message,
            originalException.reason
        )
    }

    override val action = AuthenticationScreenAction.RetryLogin
    override val actionMessageId: Int = R.string.retry_action
}
