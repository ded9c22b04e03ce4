/*
 * Error for a redirect URL the login flow can't use: it offers a retry that restarts
 * authentication and shows the generic grant error text filled with the invalid-redirect error
 * code.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context

import com.meltarix.portal.android.mail.login.R
import com.meltarix.portal.authentication.login.authcodegrant.InvalidRedirectUrl

data object UnsupportedLoginUrlMessage : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.RestartAuthenticationProcess
    override val actionMessageId: Int = R.string.retry_action

    override fun getMessage(context: Context): String {
        // The numeric error code is turned into a string to fill the text's format argument.
        return context.getString(com.meltarix.portal.android.mail.authentication.R.string.login_error_auth_grant_error_generic_message,
                InvalidRedirectUrl.errorCode.code.toString())
    }
}
