/*
 * Posts Android notifications for newly synced mails of an account: one notification per eligible
 * mail, and an inbox-style group summary when more than one mail qualifies. Eligibility is decided
 * by isMailEligibleForNotification. It applies per-category settings only when OneInbox or the
 * category feature is active and the account is a pay-mail account or the debug bypass is on.
 * showNotificationAboutNewMails reads the not-yet-notified mails from the provider and builds each
 * notification with avatar, preview and reply, mark-read and delete actions. It then updates every
 * processed row through the provider's hidden-mail URI, rebuilds the summary through
 * updateGroupSummaryNotification, stores the new watermark date on the account and refreshes the
 * launcher badge. Per-mail and summary notifications share the "mail" tag and a per-account group
 * key, so their ids have to stay apart.
 */
package com.meltarix.portal.notifications.message

import android.app.PendingIntent
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.text.util.Rfc822Tokenizer

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.transformations
import coil3.svg.SvgDecoder
import coil3.toBitmap
import coil3.transform.CircleCropTransformation

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.orm.ExtendedMail
import com.meltarix.portal.android.database.orm.ExtendedMailConverter
import com.meltarix.portal.android.database.orm.NotificationMail
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.database.room.RoomMailProvider
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.lib.util.Io
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.smartinbox.SmartHeaderType
import com.meltarix.portal.android.mail.commons.trusteddialog.createTrustedConfiguration
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.database.providers.clients.MailProviderClient
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationConfig
import com.meltarix.portal.mailcategorynotification.featureconfig.MailCategoryNotificationKeys
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.notifications.BaseNotificationBuilder
import com.meltarix.portal.notifications.launcher.LauncherBadge
import com.meltarix.portal.oneinbox.OneInboxSupportProvider
import com.meltarix.portal.service.MessageNotificationIntentHandlingService
import com.meltarix.portal.smartinbox.SmartHeaderTypeProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import timber.log.Timber

/**
 * Holds the repositories, settings, feature flags and builders used by the notification flow. The
 * context field is used by the IfEnabled methods, while per-mail notifications are built with
 * messageNotificationBuilder's own context.
 */
class MessageNotificationManager(
    val mailProviderClient: MailProviderClient,
    val mailRepository: MailRepository,

    val preferences: Preferences,

    val launcherBadge: LauncherBadge,

    val baseNotificationBuilder: BaseNotificationBuilder,

    val context: Context,

    val messageNotificationBuilder: MessageNotificationBuilder,

    val smartHeaderTypeProvider: SmartHeaderTypeProvider,

    val mailCategoryNotificationConfig: MailCategoryNotificationConfig,

    val coroutineScope: CoroutineScope,

    val payMailManager: PayMailManager,

    val featureManager: FeatureManager,

    val oneInboxSupportProvider: OneInboxSupportProvider
) {

    /**
     * Collects the mails the summary notification lists. Mails that arrived in synced folders
     * after the user last entered the account are reloaded as full Mail objects so their category
     * can be read.
     */
    suspend fun getNotifiableMails(account: Account): List<NotificationMail> {
        // Ids that no longer resolve to a mail are dropped by mapNotNull rather than failing.
        val newMails = mailRepository.getNewMailsInSyncedFolder(
            account.accountId,
            account.mLastTimeUserEnteredAccount
        ).mapNotNull { mailRepository.getMail(it.id) }

        // Only eligible mails survive, reduced to id, subject and from, which is all the summary
        // needs.
        return newMails.filter { isMailEligibleForNotification(account, it) }
            .map { NotificationMail(it.id, it.subject, it.from) }
    }

    /**
     * Decides whether one mail may notify. Example: with OneInbox unsupported and the category
     * feature off, it returns true at once. For a pay-mail account and a NEWSLETTER mail, it
     * returns whatever the newsletter setting for that account currently emits. A null mail is
     * rejected only once category filtering is in force.
     */
    suspend fun isMailEligibleForNotification(account: Account, mail: Mail?): Boolean {
        // Without OneInbox support and without the category feature there is no filtering at all.
        if (!oneInboxSupportProvider.isSupported(account) && !featureManager.isFeatureEnabled(FeatureEnum.MAIL_CATEGORY_NOTIFICATION)) {
            return true
        }
        // Category settings apply only to pay-mail accounts, unless the debug drawer bypass flow
        // currently emits true; first() suspends until that current value arrives.
        if (!payMailManager.isPayMailAccount(account.toAccountId()) &&
            !mailCategoryNotificationConfig.isBypassedByDebugDrawer().first()
        ) {
            return true
        }
        // A mail that could not be loaded cannot be categorised, so it is suppressed here.
        if (mail == null) {
            return false
        }
        // A mail whose smart header type cannot be determined is suppressed as well.
        val smartHeaderType = smartHeaderTypeProvider.byMail(mail) ?: return false
        // Maps each category to its per-account switch. NONE maps to null, and the elvis below
        // turns that into true, so uncategorised mails notify without consulting any setting.
        val configKey = when (smartHeaderType) {
            SmartHeaderType.TNT -> MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_ORDERS_ENABLED
            SmartHeaderType.NEWSLETTER -> MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_NEWSLETTER_ENABLED
            SmartHeaderType.IMPORTANT -> MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_GENERAL_ENABLED
            SmartHeaderType.SOCIAL_MEDIA -> MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_SOCIAL_ENABLED
            SmartHeaderType.CONTRACT -> MailCategoryNotificationKeys.MAIL_CATEGORY_NOTIFICATION_CONTRACTS_ENABLED
            SmartHeaderType.NONE -> null
        } ?: return true
        // The category switch for this account decides; its flow is read once, not observed.
        return mailCategoryNotificationConfig.isCategoryEnabled(
            key = configKey,
            accountId = account.toAccountId()
        ).first()
    }

    /**
     * Checks whether a refresh is due. It returns false when mail notifications are off, otherwise
     * true if any mail in a synced folder is newer than the last notified date. It applies no
     * eligibility filter, so it can return true when nothing would actually be shown.
     */
    suspend fun isNotificationUpdateNecessary(account: Account): Boolean {
        if (!account.mNotificationSetting.isMailNotificationEnabled) {
            return false
        }
        // Uses the watermark that showNotificationAboutNewMails writes, not the last time the user
        // entered the account.
        val lastNotificationRelatedDate = account.mLastNotifiedInternalDate
        val newMails = mailRepository.getNewMailsInSyncedFolder(
                account.accountId,
                lastNotificationRelatedDate
        )

        return newMails.isNotEmpty()
    }

    /**
     * Main flow; it returns early, with nothing posted or saved, when no un-notified mail exists.
     * Mails are handled in cursor order, and the first row's internal date becomes the new
     * watermark, so the provider query's ordering determines that value.
     */
    suspend fun showNotificationAboutNewMails(context: Context, account: Account) {
        val notifMgr = NotificationManagerCompat.from(context)
        // One dismiss intent per account is shared as the delete intent of every per-mail
        // notification and of the summary. Swiping any of them reaches the same service action
        // with the account UUID.
        val accountIntent = Intent(context, MessageNotificationIntentHandlingService::class.java).apply {
            action = "${context.packageName}.PENDING_INTENT_ACTION_DISMISS_NOTIFICATION"
            data = account.contentUri
            putExtra("PENDING_INTENT_EXTRA_ACCOUNT_UUID", account.mUuid)
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call refresh the extras of an
        // existing matching PendingIntent. The account content URI in data keeps different
        // accounts' intents distinct.
        val intent: PendingIntent = PendingIntent.getService(
                context,
                0,
                accountIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val accountNumber = account.mAccountNumber
        val lastTimeUserEnteredAccount = account.mLastTimeUserEnteredAccount
        var cursor: Cursor? = null
        // The cursor is closed in finally even if parsing throws.
        val newMails: List<ExtendedMail> = try {
            cursor = mailProviderClient.getNewMailsInSyncedFolderNotNotifiedYet(
                account.accountId,
                lastTimeUserEnteredAccount
            )
            // A null cursor is treated as no new mail.
            if (cursor != null) ExtendedMailConverter.parseToList(cursor) else emptyList()
        } finally {
            Io.closeQuietly(cursor)
        }

        // Returning here keeps the summary, the watermark and the badge untouched when nothing new
        // arrived.
        if (newMails.isEmpty()) {
            return
        }

        val tag = "mail"
        // Cancels one fixed per-account id under the mail tag before the new notifications are
        // posted.
        notifMgr.cancel(tag, accountNumber * 10000 - 9580)
        // Every fetched mail goes through the hidden-mail update at the end of the loop body,
        // whether or not it was shown.
        for (emailFromDatabase in newMails) {
            val mail = mailProviderClient.getMail(emailFromDatabase.id)
            val mailEligibleForNotification = isMailEligibleForNotification(account, mail)
            if (mailEligibleForNotification) {
                // build and display notification
                val notificationContext = messageNotificationBuilder.context
                val mailId = emailFromDatabase.id
                // Per-mail id is the account number times 10000 plus the mail id; for example,
                // account 2 and mail 57 give 20057. It also serves as the request code of this
                // mail's pending intents, so they do not overwrite other mails' intents.
                val notificationId = account.mAccountNumber * 10000 + mailId.toInt()
                // Count 1 with flag true is passed here; the summary passes the real count and
                // false.
                val notifBuilder = messageNotificationBuilder.baseNotificationBuilder.buildBaseNotification(
                    notificationContext,
                    account,
                    1,
                    true
                )
                // Swiping a single mail fires the shared account dismiss intent built above.
                notifBuilder.setDeleteIntent(intent)

                val notificationTitle = notificationContext.resources.getQuantityString(
                    R.plurals.notification_new_messages,
                    1,
                    1
                )
                val noSender: String = notificationContext.resources.getString(R.string.general_no_sender)
                val noSubject = notificationContext.resources
                    .getString(com.meltarix.portal.mail.maillist.R.string.general_no_subject)
                val from = emailFromDatabase.from
                val subject = emailFromDatabase.subject

                // The sender falls back to the no-sender text when from is empty or yields no RFC
                // 822 token. Only the first token is used, and its address, when present, is
                // attached as a mailto: person.
                var sender: String = noSender
                val tokens = if (TextUtils.isEmpty(from)) emptyArray() else Rfc822Tokenizer.tokenize(from)
                if (tokens.isNotEmpty()) {
                    val token = tokens[0]
                    val emailString = token.address
                    sender = messageNotificationBuilder.extractFrom(token)
                    if (!TextUtils.isEmpty(emailString)) {
                        val build = "mailto:$emailString"
                        if (build.isNotEmpty()) {
                            notifBuilder.addPerson(build)
                        }
                    }
                }

                // contact picture: cached photo, else trusted logo or sender picture, else a letter avatar
                val senderAddress = emailFromDatabase.sender
                val trustedLogoId = emailFromDatabase.trustedLogoId
                val trustedConfiguration = createTrustedConfiguration(emailFromDatabase)
                val contactBadgeHelper = messageNotificationBuilder.contactBadgeHelper
                // A cached photo URI for the sender address wins. Otherwise a contact picture is
                // requested for the trusted logo id when one is set, else for the raw from header.
                var photoUri: Uri? = contactBadgeHelper.contactPhotoUriMap[senderAddress]
                if (photoUri == null) {
                    val optional = contactBadgeHelper.createContactPictureOptional(
                        if (!StringUtils.isEmpty(trustedLogoId)) trustedLogoId else from,
                        trustedConfiguration
                    )
                    if (optional.isPresent) {
                        photoUri = optional.value
                    }
                }
                var largeIcon: Bitmap? = null
                if (photoUri != null) {
                    // A new Coil loader is built for each mail, and the request runs synchronously
                    // through runBlocking. It crops to a circle, can decode SVG and disables
                    // hardware bitmaps so that a software Bitmap comes back. A result without an
                    // image leaves largeIcon null.
                    val imageLoader = ImageLoader.Builder(notificationContext).build()
                    val request = ImageRequest.Builder(notificationContext)
                        .data(photoUri)
                        .transformations(CircleCropTransformation())
                        .decoderFactory(SvgDecoder.Factory())
                        .allowHardware(false)
                        .build()
                    largeIcon = runBlocking { imageLoader.execute(request).image?.toBitmap() }
                }
                // The fallback letter avatar uses the theme avatar colours and 24dp. It is
                // rendered into an ARGB_8888 bitmap of the drawable's intrinsic size, with bounds
                // set to the whole canvas.
                if (largeIcon == null) {
                    val textDrawable = contactBadgeHelper.generateCharacterDrawable(
                        contactBadgeHelper.obtainThemeColor(com.meltarix.portal.looks.R.attr.colorAvatar),
                        senderAddress,
                        contactBadgeHelper.obtainThemeColor(com.meltarix.portal.looks.R.attr.colorOnAvatar),
                        DeviceUtils.dpToPx(context, 24.0f)
                    )
                    val avatarBitmap = Bitmap.createBitmap(textDrawable.intrinsicWidth, textDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(avatarBitmap)
                    textDrawable.setBounds(0, 0, canvas.width, canvas.height)
                    textDrawable.draw(canvas)
                    largeIcon = avatarBitmap
                }
                notifBuilder.setLargeIcon(largeIcon)

                // An empty or null subject shows the no-subject text, both in the title line and
                // in the expanded text.
                val subjectToDisplay = if (!TextUtils.isEmpty(subject)) subject else noSubject
                val pgpType = emailFromDatabase.pgpType
                // A PGP type containing pgp/mime or pgp/inline replaces the stored preview with
                // the encrypted-message text.
                val isEncrypted = pgpType != null && pgpType.contains("pgp/mime") ||
                    pgpType != null && pgpType.contains("pgp/inline")
                val bigText = if (isEncrypted) {
                    val encryptedPreview: String? = notificationContext.getString(R.string.encrypted_message_preview)
                    "<b>$subjectToDisplay</b><br/>" + encryptedPreview.orEmpty()
                } else {
                    "<b>$subjectToDisplay</b><br/>" + emailFromDatabase.preview.orEmpty()
                }
                val bigTextStyle = NotificationCompat.BigTextStyle()
                // The subject is bolded through HTML and the preview follows on a new line; both
                // are inserted into the markup as they are.
                bigTextStyle.bigText(Html.fromHtml(bigText))
                // The account's login name appears as summary text, telling accounts apart.
                bigTextStyle.setSummaryText(account.loginName)
                notifBuilder.setStyle(bigTextStyle)

                // folder the mail is opened in; in OneInbox a virtual folder is used where one exists
                var folderId = emailFromDatabase.folderId
                val folder: Folder
                // In OneInbox, mails whose folder type is not the default IMAP folder open in
                // their first smart folder when one exists. Without one, the mail's own folder id
                // is wrapped as a virtual folder with Undefined type.
                if (messageNotificationBuilder.oneInboxSupportProvider.isSupported(account) &&
                    emailFromDatabase.folderType != FolderType.ImapFolder.Default.value
                ) {
                    val virtualFolder: VirtualFolderEntity? = runBlocking {
                        messageNotificationBuilder.firstSmartFolder(emailFromDatabase)
                    }
                    val virtualFolderType: FolderType
                    if (virtualFolder != null) {
                        folderId = virtualFolder.id
                        virtualFolderType = virtualFolder.virtualFolderType
                    } else {
                        virtualFolderType = FolderType.ImapFolder.Undefined
                    }
                    folder = Folder.VirtualFolder(folderId)
                    // Records in the builder's shared map whether this folder is a smart-inbox
                    // folder. The map is keyed by Folder, so a later mail in the same folder
                    // overwrites the entry.
                    messageNotificationBuilder.folderIsSmartInboxFolderMap[folder] =
                        virtualFolderType is FolderType.SmartFolder
                } else {
                    folder = Folder.ImapFolder(folderId)
                }

                val viewIntent = Intent(Intent.ACTION_VIEW, null, notificationContext, MailViewActivity::class.java)
                viewIntent.putExtra("MailViewActivity.ClickedMailId", mailId)
                viewIntent.putExtra("MailViewActivity.AccountId", account.accountId)
                viewIntent.putExtra("MailViewActivity.Folder", folder)
                viewIntent.putExtra("MailViewActivity.SECTION_OF_ORIGIN", 1025)
                viewIntent.data = account.contentUri
                // Tapping opens MailViewActivity on a back stack built by TaskStackBuilder, with
                // the mail id, account, folder and section of origin 1025 as extras.
                val contentIntent = TaskStackBuilder.create(notificationContext)
                    .addNextIntent(viewIntent)
                    .getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val replyIntent = Intent(notificationContext, MailComposeActivity::class.java)
                replyIntent.putExtra("quote_mail_id_key", mailId)
                replyIntent.action = "reply"
                replyIntent.putExtra("FROM_NOTIFICATION", true)
                replyIntent.putExtra("PENDING_INTENT_REQUEST_CODE", notificationId)
                replyIntent.data = account.contentUri
                // Reply opens the composer with this mail to be quoted and the notification id
                // passed as an extra. Activity options come from the builder's provider.
                val replyPendingIntent: PendingIntent = PendingIntent.getActivity(
                    notificationContext,
                    notificationId,
                    replyIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    messageNotificationBuilder.android15ActivityOptionsProvider.getAndroid15ActivityOptions()
                )

                val deleteIntent = Intent(notificationContext, MessageNotificationIntentHandlingService::class.java)
                deleteIntent.data = account.contentUri
                deleteIntent.action = "${notificationContext.packageName}.PENDING_INTENT_ACTION_DELETE_MAIL"
                deleteIntent.putExtra("PENDING_INTENT_EXTRA_MESSAGE_ID", mailId)
                deleteIntent.putExtra("PENDING_INTENT_EXTRA_ACCOUNT_UUID", account.mUuid)
                deleteIntent.putExtra("PENDING_INTENT_REQUEST_CODE", notificationId)
                // Delete and mark-read target the same service as the dismiss intent, but each
                // carries its own action, the mail id and the account UUID. The differing actions
                // keep the two from matching each other, although both use notificationId as
                // request code.
                val deletePendingIntent: PendingIntent = PendingIntent.getService(
                    notificationContext,
                    notificationId,
                    deleteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                val markReadIntent = Intent(notificationContext, MessageNotificationIntentHandlingService::class.java)
                markReadIntent.data = account.contentUri
                markReadIntent.action = "${notificationContext.packageName}.PENDING_INTENT_ACTION_MARK_MAIL_READ"
                markReadIntent.putExtra("PENDING_INTENT_EXTRA_MESSAGE_ID", mailId)
                markReadIntent.putExtra("PENDING_INTENT_EXTRA_ACCOUNT_UUID", account.mUuid)
                markReadIntent.putExtra("PENDING_INTENT_REQUEST_CODE", notificationId)
                val markReadPendingIntent: PendingIntent = PendingIntent.getService(
                    notificationContext,
                    notificationId,
                    markReadIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                notifBuilder.setTicker(sender)
                notifBuilder.setContentTitle(sender)
                notifBuilder.setContentText(subjectToDisplay)
                notifBuilder.addAction(
                    R.drawable.ic_stat_reply,
                    notificationContext.getString(com.meltarix.portal.mail.maillist.R.string.reply_action),
                    replyPendingIntent
                )
                notifBuilder.addAction(
                    R.drawable.ic_stat_read,
                    notificationContext.getString(R.string.message_list_mark_read_action),
                    markReadPendingIntent
                )
                notifBuilder.addAction(
                    R.drawable.ic_stat_delete,
                    notificationContext.getString(com.meltarix.portal.mail.maillist.R.string.delete_action),
                    deletePendingIntent
                )
                notifBuilder.setContentIntent(contentIntent)
                notifBuilder.setAutoCancel(true)
                // Same group key as the summary, built from the package name and account number,
                // so the system bundles the notifications per account.
                notifBuilder.setGroup("${notificationContext.packageName}.notificationGroup${account.mAccountNumber}")
                // Private visibility makes a secure lock screen show the public version below,
                // which has only the count title and a generic text.
                notifBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                // Falls back to the current time when the mail has no date.
                notifBuilder.setWhen(emailFromDatabase.date ?: System.currentTimeMillis())
                notifBuilder.setShowWhen(true)

                // The public version is built like the real one but without sender, subject or
                // preview.
                val publicNotification = messageNotificationBuilder.baseNotificationBuilder.buildBaseNotification(
                    notificationContext,
                    account,
                    1,
                    true
                )
                publicNotification.setTicker(notificationTitle)
                publicNotification.setContentTitle(notificationTitle)
                publicNotification.setContentText(notificationContext.getString(R.string.notification_public_sensitive_text))
                notifBuilder.setPublicVersion(publicNotification.build())
                // Posted under the mail tag, the same tag used by the summary and by the cancel
                // above.
                NotificationManagerCompat.from(notificationContext).notify("mail", notificationId, notifBuilder.build())
            }
            // Runs an update with empty ContentValues at the provider's hidden-mail URI for this
            // mail id, and does so for ineligible mails too.
            val folderUri = RoomMailProvider.getMailHiddenUri(mailProviderClient.authority)
            mailProviderClient.contentResolver.update(folderUri, ContentValues(), "_id=?", arrayOf(emailFromDatabase.id.toString()))
        }

        // The summary is rebuilt after all per-mail notifications are posted, with the shared
        // dismiss intent.
        updateGroupSummaryNotification(context, account, notifMgr, intent)

        if (newMails.isNotEmpty()) {
            // The watermark comes from the first parsed mail and is persisted with account.save;
            // isNotificationUpdateNecessary compares against it.
            val newLatestNotifiedMailDate = newMails[0].internalDate
            Timber.d("Set last notified date to: $newLatestNotifiedMailDate for account $account")
            account.mLastNotifiedInternalDate = newLatestNotifiedMailDate
            account.save(preferences, true)
            launcherBadge.showShortcutBadge()
        }
    }

    /**
     * Shows an InboxStyle summary of every notifiable mail when more than one qualifies, and
     * otherwise cancels it. Example: three eligible mails give the plural title with count 3 and
     * three lines of the form "sender - subject".
     */
    suspend fun updateGroupSummaryNotification(
        context: Context,
        account: Account,
        notifMgr: NotificationManagerCompat,
        intent: PendingIntent?
    ) {
        // The list covers all eligible mails since the user last entered the account, not only the
        // batch just posted.
        val notifiableMails = getNotifiableMails(account)
        if (notifiableMails.size > 1) {
            val notificationsCount = notifiableMails.size
            val notifBuilder = baseNotificationBuilder.buildBaseNotification(context, account, notificationsCount, false)
            notifBuilder.setDeleteIntent(intent)

            val notificationTitle = context.resources.getQuantityString(
                    R.plurals.notification_new_messages,
                    notificationsCount,
                    notificationsCount
            )

            val style = NotificationCompat.InboxStyle()
            style.setSummaryText(account.loginName)
            for (mail in notifiableMails) {
                var subject = mail.subject
                val from = mail.from

                if (TextUtils.isEmpty(subject)) {
                    subject = context.getString(com.meltarix.portal.mail.maillist.R.string.general_no_subject)
                }

                var sender: String = context.getString(R.string.general_no_sender)
                // Extracts the sender the same way as for single notifications: first RFC 822
                // token, no-sender fallback and a mailto: person for its address.
                val tokenList = if (TextUtils.isEmpty(from)) emptyArray() else Rfc822Tokenizer.tokenize(from)
                if (tokenList.isNotEmpty()) {
                    sender = messageNotificationBuilder.extractFrom(tokenList[0])
                    val emailString =
                        tokenList[0].address
                    if (!TextUtils.isEmpty(emailString)) {
                        val build = "mailto:$emailString"
                        if (build.isNotEmpty()) {
                            notifBuilder.addPerson(build)
                        }
                    }
                }

                val sentenceToDisplay = "$sender - $subject"
                style.addLine(sentenceToDisplay)
            }

            notifBuilder.setStyle(style)
            notifBuilder.setTicker(notificationTitle)

            notifBuilder.setContentTitle(notificationTitle)
            notifBuilder.setContentText(account.loginName)
            notifBuilder.setAutoCancel(true)
            notifBuilder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            notifBuilder.setGroup("${context.packageName}.notificationGroup${account.mAccountNumber}")
            // GROUP_ALERT_CHILDREN lets only the per-mail notifications alert, so refreshing the
            // summary stays silent.
            notifBuilder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
            notifBuilder.setGroupSummary(true)
            notifBuilder.setSmallIcon(R.drawable.ic_notification_stacked_mail)

            val publicNotification = messageNotificationBuilder.baseNotificationBuilder.buildBaseNotification(
                context,
                account,
                notificationsCount,
                true
            )
            publicNotification.setTicker(notificationTitle)
            publicNotification.setContentTitle(notificationTitle)
            publicNotification.setContentText(context.getString(R.string.notification_public_sensitive_text))
            notifBuilder.setPublicVersion(publicNotification.build())
            // Tapping the summary uses the builder's group content intent for the account.
            notifBuilder.setContentIntent(
                MessageNotificationBuilder.createInboxStyleGroupNotificationContent(context, account)
            )
            // The summary id is -(account number + 1); account 0 gives -1. It stays negative for
            // non-negative account numbers and so differs from the per-mail ids.
            notifMgr.notify(
                "mail",
                -(account.mAccountNumber + 1),
                notifBuilder.build()
            )
        } else {
            // With one or no notifiable mail only the summary is removed; per-mail notifications
            // are left as they are.
            notifMgr.cancel("mail", -(account.mAccountNumber + 1))
        }
    }

    /**
     * Shows the new-mail notifications only while mail notifications are on for the account.
     */
    suspend fun showNotificationAboutNewMailsIfEnabled(account: Account) {
        if (account.mNotificationSetting.isMailNotificationEnabled) {
            showNotificationAboutNewMails(context, account)
        }
    }

    /**
     * Rebuilds the group summary, without a delete intent, only while mail notifications are on
     * for the account.
     */
    suspend fun updateGroupSummaryNotificationIfEnabled(account: Account, notifMgr: NotificationManagerCompat) {
        if (account.mNotificationSetting.isMailNotificationEnabled) {
            updateGroupSummaryNotification(context, account, notifMgr, null)
        }
    }
}
