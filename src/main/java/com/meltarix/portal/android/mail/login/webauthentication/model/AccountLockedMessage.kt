/*
 * Error message for a locked account: its button is labelled with the locked-account action text
 * and dispatches OnShowMobileAbusePageClicked rather than Finish, unlike the cancel-only messages.
 */
package com.meltarix.portal.android.mail.login.webauthentication.model

import android.content.Context
import com.meltarix.portal.android.mail.login.R

data object AccountLockedMessage : ErrorMessage {
    override val action: AuthenticationScreenAction = AuthenticationScreenAction.OnShowMobileAbusePageClicked

    override val actionMessageId: Int = R.string.account_setup_account_locked_action

    override fun getMessage(context: Context): String = context.getString(R.string.account_setup_account_locked_error_message)
}
