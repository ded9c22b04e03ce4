/*
 * Holds the dependencies used to build message notifications and offers two helpers: a static
 * factory for the PendingIntent that opens an account's mail list from a grouped notification, and
 * a sender-label extractor for RFC 822 tokens. Its repositories are public so that extensions such
 * as firstSmartFolder can query them directly.
 */
package com.meltarix.portal.notifications.message

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.text.util.Rfc822Token
import androidx.core.app.TaskStackBuilder

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.BaseNotificationBuilder
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.maillist.MailComposeStarter

class MessageNotificationBuilder(
    val context: Context,
    val contactBadgeHelper: ContactBadgeHelper,
    val mailComposeStarter: MailComposeStarter,
    val baseNotificationBuilder: BaseNotificationBuilder,
    val virtualFolderRepository: VirtualFolderRepository,
    val android15ActivityOptionsProvider: Android15ActivityOptionsProvider,
    val oneInboxSupportProvider: OneInboxSupportProvider
) {

    /**
     * Keyed by Folder, so lookups depend on Folder's equals and hashCode; the map is a plain
     * HashMap held per builder instance.
     */
    val folderIsSmartInboxFolderMap: HashMap<Folder, Boolean> = hashMapOf()

    companion object {
        @JvmStatic
        fun createInboxStyleGroupNotificationContent(
            context: Context,
            account: Account
        ): PendingIntent? {
            val intent = Intent(context, HostActivity::class.java).apply {
                data = account.contentUri
                // The action is prefixed with the app's package name, so it stays specific to this
                // app.
                action = "${context.packageName}.open_mail_account"
                putExtra("MailListFragment.AccountId", account.accountId)
                putExtra("FROM_NOTIFICATION", true)
                // The two flags are distinct bits, so adding them gives the same value as OR;
                // together they start the activity in a fresh task that replaces any existing one.
                flags += Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            // With request code 0 and FLAG_UPDATE_CURRENT, calls whose intents match on action,
            // data and component share one PendingIntent and take the newest extras; data is the
            // account URI, so each account gets its own. FLAG_IMMUTABLE is required on Android 12
            // and later.
            return TaskStackBuilder.create(context)
                .addNextIntent(intent)
                .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

    }

    fun extractFrom(token: Rfc822Token): String {
        var sender = if (!TextUtils.isEmpty(token.name))
            token.name
        else
            token.address
        if (TextUtils.isEmpty(sender)) {
            sender = context.getString(R.string.notification_doze_title)
        }
        return sender
    }

}
