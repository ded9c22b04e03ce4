/*
 * Temporarily-unavailable message with text from the authentication module's resources and a retry
 * label from the login module, triggering RetryLogin like the network and server errors.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object TemporaryUnavailableMessage : ErrorMessage {
    override fun getMessage(context: Context): String {
        return context.getString(com.meltarix.portal.android.mail.authentication.R.string.login_error_auth_grant_error_temporarily_unavailable)
    }

    override val action = AuthenticationScreenAction.RetryLogin
    override val actionMessageId: Int = R.string.retry_action
}
