/*
 * Error for an unsupported response type that ends the authentication screen under the platform's
 * cancel label and shows a fixed text without arguments.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context

import com.meltarix.portal.android.mail.authentication.R

data object UnsupportedResponseMessage : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.Finish
    override val actionMessageId: Int = android.R.string.cancel

    override fun getMessage(context: Context): String {
        return context.getString(R.string.login_error_auth_grant_error_unsupported_response_type)
    }
}
