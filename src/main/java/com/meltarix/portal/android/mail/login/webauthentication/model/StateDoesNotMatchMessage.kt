/*
 * State-mismatch message with text from the authentication module's resources; unlike the other
 * retry messages here, its retry button triggers RestartAuthenticationProcess rather than
 * RetryLogin.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object StateDoesNotMatchMessage : ErrorMessage {
    override fun getMessage(context: Context): String {
        return context.getString(com.meltarix.portal.android.mail.authentication.R.string.login_error_auth_grant_error_state_error)
    }

    override val actionMessageId: Int = R.string.retry_action
    override val action = AuthenticationScreenAction.RestartAuthenticationProcess
}
