/*
 * Error for an outdated WebView: shows that text and offers the platform OK button, which triggers
 * NavigateToWebviewPlaystore instead of a retry.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object OutdatedWebviewMessage : ErrorMessage {
    override fun getMessage(context: Context): String {
        return context.getString(R.string.error_outdated_webview)
    }

    override val actionMessageId: Int = android.R.string.ok
    override val action = AuthenticationScreenAction.NavigateToWebviewPlaystore
}
