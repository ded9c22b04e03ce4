/*
 * Error message for an invalid requested scope: it shows the invalid-scope text and offers a
 * cancel button that dispatches the Finish screen action.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.authentication.R

data object InvalidScopeMessage : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.Finish

    override val actionMessageId: Int = android.R.string.cancel

    override fun getMessage(context: Context): String {
        return context.getString(R.string.login_error_auth_grant_error_invalid_scope)
    }
}
