/*
 * Error shown when the login website fails to load; it offers a retry that restarts the whole
 * authentication process and shows a fixed load-failure text.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context

import com.meltarix.portal.android.mail.login.R

data object WebsiteLoadingError : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.RestartAuthenticationProcess
    override val actionMessageId: Int = R.string.retry_action

    override fun getMessage(context: Context): String {
        return context.getString(com.meltarix.portal.android.mail.authentication.R.string.login_error_auth_grant_error_website_loading_failed)
    }
}
