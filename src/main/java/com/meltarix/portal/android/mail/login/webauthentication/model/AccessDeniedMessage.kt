/*
 * Error message for a denied access grant: it shows the localized access-denied text and offers a
 * cancel button that dispatches the Finish screen action.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object AccessDeniedMessage : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.Finish

    override val actionMessageId: Int = android.R.string.cancel

    override fun getMessage(context: Context) =
        context.getString(R.string.login_error_auth_grant_error_access_denied)
}
