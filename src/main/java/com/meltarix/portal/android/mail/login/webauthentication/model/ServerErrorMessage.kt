/*
 * Server-error message whose text comes from the authentication module's resources, while the
 * retry label comes from this login module; the button triggers RetryLogin.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object ServerErrorMessage : ErrorMessage {
    override fun getMessage(context: Context): String {
        return context.getString(com.meltarix.portal.android.mail.authentication.R.string.login_error_auth_grant_error_server_error)
    }

    override val action = AuthenticationScreenAction.RetryLogin
    override val actionMessageId: Int = R.string.retry_action
}
