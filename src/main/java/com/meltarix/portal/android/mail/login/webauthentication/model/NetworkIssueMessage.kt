/*
 * Error for a failed connection: shows the connection-unsuccessful text from resources and offers
 * a retry button that triggers RetryLogin.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object NetworkIssueMessage : ErrorMessage {
    override fun getMessage(context: Context): String {
        return context.getString(R.string.alert_text_connection_unsuccessful)
    }

    override val actionMessageId: Int = R.string.retry_action
    override val action = AuthenticationScreenAction.RetryLogin
}
