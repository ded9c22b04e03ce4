/*
 * Builds intents that open the mail compose screen for an account, either for a new mail, an
 * existing draft or sharing the account's public key.
 */
package com.meltarix.portal.ui.maillist

import android.content.Context
import android.content.Intent
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent

object MailComposeStarter {

    @JvmStatic
    fun createComposeIntent(context: Context, accountId: Long, draftId: Long): Intent {
        val composeIntent = Intent(context, MailComposeActivity::class.java)
        composeIntent.putExtra("account_id_key", accountId)
        composeIntent.putExtra("draft_id_key", draftId)
        // A positive draftId opens that draft, while 0, as used for new mails and key sharing,
        // leaves the action unset here.
        if (draftId > 0) {
            composeIntent.action = "open_draft"
        }
        // -100 marks the unified account, so the default account is passed along
        if (accountId == -100L) {
            // The default account is read from the application component, which must be the live
            // component implementation for the cast to succeed; with no default account the value
            // passed is null.
            composeIntent.putExtra(
                "default_account_id_key",
                (
                    ComponentProvider.getApplicationComponent()
                        as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
                    ).preferences.getDefaultAccount()?.accountId,
            )
        }
        composeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return composeIntent
    }

    /** Opens a new mail of [accountId] with the account's own public key attached. */
    @JvmStatic
    fun createPublicKeyShareIntent(context: Context, accountId: Long): Intent =
        createComposeIntent(context, accountId, 0L).setAction("share_public_key")
}
