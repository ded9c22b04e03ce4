/*
 * Unauthorized-client message; here R is imported from the authentication module, and the platform
 * cancel button triggers Finish instead of a retry.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.authentication.R

data object UnauthorizedClientMessage : ErrorMessage {
    override fun getMessage(context: Context): String {
        return context.getString(R.string.login_error_auth_grant_error_unauthorized_client)
    }

    override val actionMessageId: Int = android.R.string.cancel
    override val action = AuthenticationScreenAction.Finish
}
