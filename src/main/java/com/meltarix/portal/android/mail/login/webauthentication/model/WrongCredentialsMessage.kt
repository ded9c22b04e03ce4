/*
 * Error for rejected credentials that ends the authentication screen under the platform cancel
 * label and shows the login-failed alert text.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context

import com.meltarix.portal.android.mail.login.R

data object WrongCredentialsMessage : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.Finish
    override val actionMessageId: Int = android.R.string.cancel

    override fun getMessage(context: Context): String {
        return context.getString(R.string.alert_text_login_failed)
    }
}
