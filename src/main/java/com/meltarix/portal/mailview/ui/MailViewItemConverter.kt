/*
 * Turns a stored Mail and its Folder into the MailViewItem the mail view displays. Most values are
 * copied from Mail, while attachment count, folder type, smart header type and encryption come
 * from MailViewModuleAdapter, and the contact picture and avatar color come from
 * ContactBadgeHelper. A missing sender, sender name or subject is replaced by a string resource,
 * and address fields are parsed by AddressWrapper and passed through FishyDomainModifier before
 * they are shown.
 */
package com.meltarix.portal.mailview.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.trusteddialog.createTrustedConfiguration
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.looks.R.attr
import com.meltarix.portal.mail.maillist.helper.AddressWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.viewitem.MailViewItem
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.main.FishyDomainModifier
import java.io.File
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class MailViewItemConverter(
    internal val context: Context,
    private val addressWrapper: AddressWrapper,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val tracker: Tracker,
    private val moduleAdapter: MailViewModuleAdapter,
) {

    /**
     * Returns an empty Optional for a null or empty list. Otherwise each address from
     * AddressWrapper.parseUnencoded goes through FishyDomainModifier, null results are dropped and
     * the rest are joined one per line, so two parsed addresses that both survive give two lines.
     */
    fun createOptionalFromAddress(addressList: String?): Optional<String> {
        val optional = Optional<String>()
        if (!TextUtils.isEmpty(addressList)) {
            return Optional.of(
                AddressWrapper.parseUnencoded(addressList)
                    .map { FishyDomainModifier.modifyEmailDomainIfNeeded(it.toString()) }
                    .filterNotNull().joinToString("\n"),
            )
        }
        return optional
    }

    /**
     * Gathers every field from the mail, the folder and the injected helpers, then builds the item
     * in one positional constructor call, so the argument order there must match MailViewItem's
     * parameter order.
     */
    suspend fun fromMailToMailViewItem(mail: Mail, folder: Folder): MailViewItem {
        val dateTime = Date(mail.internalDate)
        // Uses a long date with a short time in the device's default locale, applied to
        // internalDate read as epoch milliseconds.
        val dateTimeFormatter = DateFormat.getDateTimeInstance(
            DateFormat.LONG,
            DateFormat.SHORT,
            Locale.getDefault(),
        )
        val modifiedFrom = FishyDomainModifier.modifyEmailDomainIfNeeded(mail.from)
        val from: String = if (modifiedFrom.isNullOrEmpty()) {
            context.getString(R.string.general_no_sender)
        } else {
            modifiedFrom
        }

        val to = createOptionalFromAddress(mail.to)
        val attachmentCount = moduleAdapter.getNonInlineAttachmentsCount(mail.id)
        val localBodyUri = mail.localBodyUri
        val currentFolderType = moduleAdapter.getFolderType(folder)
        // Only Sent and Drafts count here; any other FolderType, including other IMAP folders,
        // leaves this false.
        val isSentOrDraftsFolder = currentFolderType is FolderType.ImapFolder.Sent ||
            currentFolderType is FolderType.ImapFolder.Drafts

        val trustedLogoId = mail.trustedLogoId
        // In Sent and Drafts the avatar is based on the joined To value when it is present.
        // Elsewhere it uses from, which already holds the no-sender text when the address is
        // empty.
        var sender: String? = if (isSentOrDraftsFolder && to.isPresent) {
            to.value
        } else {
            from
        }

        // A non-empty trustedLogoId overrides both choices above, so the contact picture is
        // requested for the logo id instead of an address.
        if (StringUtils.isEmpty(trustedLogoId).not()) {
            sender = trustedLogoId
        }
        val contactPictureOptional = contactBadgeHelper.createContactPictureOptional(
            sender!!,
            createTrustedConfiguration(mail),
        )
        val smartHeaderType = moduleAdapter.getSmartHeaderTypeByMail(mail)

        val senderName = mail.sender
        val priority = mail.priority
        val cc = mail.cc
        val bodyDownloaded = mail.bodyDownloaded
        val fromName: String = if (senderName.isNullOrEmpty()) {
            context.getString(R.string.general_no_sender)
        } else {
            senderName
        }

        // Reply-To is shown only when it is non-empty and differs exactly from the raw, unmodified
        // from value. A mail whose Reply-To equals its From keeps an empty Optional.
        var replyTo = Optional<String>()
        val replyToFromDatabase = mail.replyTo
        if (StringUtils.isEmpty(replyToFromDatabase).not() &&
            TextUtils.equals(mail.from, replyToFromDatabase).not()
        ) {
            replyTo = Optional.of(
                FishyDomainModifier.modifyEmailDomainIfNeeded(replyToFromDatabase)!!,
            )
        }
        val ccAddressOptional = createOptionalFromAddress(cc)
        val bccAddressOptional = createOptionalFromAddress(mail.bcc)
        val subject = if (mail.subject.isNullOrEmpty()) {
            context.getString(R.string.general_no_subject)
        } else {
            mail.subject
        }
        val dateInternal = dateTimeFormatter.format(dateTime)
        // True if the mail is flagged as having attachments or the adapter counts at least one
        // non-inline attachment.
        val hasAttachments = mail.hasAttachments || attachmentCount > 0
        val itemId = mail.id
        val accountId = mail.accountId
        val uid = mail.uid
        // A null isTrusted counts as untrusted.
        val isMailTrusted = mail.isTrusted != null && mail.isTrusted!!
        var isContentAvailable = false

        // Content counts as available without touching storage when bodyDownloaded is 0 and there
        // are no display parts. Otherwise, unless bodyDownloaded is 5, it depends on whether the
        // file at localBodyUri's path exists. A blank URI or one without a path leaves it false.
        if (bodyDownloaded == 0 && !mail.hasDisplayParts) {
            isContentAvailable = true
        } else if (bodyDownloaded != 5 && !localBodyUri.isNullOrEmpty()) {
            val path = Uri.parse(localBodyUri)?.path
            if (path != null) {
                val file = File(path)
                isContentAvailable = file.exists()
            }
        }

        val hasImages = mail.hasImages

        val isUnread = mail.isUnread
        val isStarred = mail.isStarred
        val isEncrypted = moduleAdapter.isEncryptedMail(mail.pgpType, localBodyUri)
        val sealUri = Optional.ofNullable<String>(mail.sealUri)

        var priorityIcon = Optional<Int>()

        // Priority 1 maps to the important icon and 5 to the unimportant one. Null or any other
        // value leaves the Optional empty.
        if (priority != null) {
            if (priority == 1) {
                priorityIcon = Optional.of(R.drawable.ic_mail_list_important)
            } else if (priority == 5) {
                priorityIcon = Optional.of(R.drawable.ic_mail_list_unimportant)
            }
        }

        val isDispositionNotificationExpected = mail.dispositionNotificationExpected
        val colorAccent = contactBadgeHelper.obtainThemeColor(attr.colorAvatar)
        val newsletterUnsubscribeUri = mail.newsletterUnsubscribeUri
        val isOneClickNewsletterUnsubscription = mail.isOneClickNewsletterUnsubscription
        val trustedConfiguration = createTrustedConfiguration(mail)

        // multiple recipient count
        val toRecipientsCount = if (TextUtils.isEmpty(mail.to)) {
            0
        } else {
            val addresses = AddressWrapper.parseUnencoded(mail.to)
            addresses.size
        }
        val ccRecipientsCount = if (TextUtils.isEmpty(cc)) {
            0
        } else {
            val addresses = AddressWrapper.parseUnencoded(cc)
            addresses.size
        }

        // Bcc is not counted: one To plus one Cc address gives 2 and sets this true, while a
        // single To address with no Cc gives 1 and leaves it false.
        val hasMultipleToRecipients = toRecipientsCount + ccRecipientsCount > 1
        val trustedCheckId = mail.trustedCheckId
        val mailSenderId = mail.mailSenderId

        val mailVIewItem = MailViewItem(
            from,
            fromName,
            replyTo,
            ccAddressOptional,
            bccAddressOptional,
            to,
            subject,
            dateInternal,
            hasAttachments,
            attachmentCount,
            itemId,
            folder,
            accountId,
            uid,
            isMailTrusted,
            bodyDownloaded!!,
            isContentAvailable,
            hasImages,
            isUnread,
            isStarred,
            isEncrypted,
            sealUri,
            priorityIcon,
            isDispositionNotificationExpected,
            contactPictureOptional,
            colorAccent,
            smartHeaderType,
            newsletterUnsubscribeUri,
            isOneClickNewsletterUnsubscription,
            trustedConfiguration,
            hasMultipleToRecipients,
            trustedLogoId,
            trustedCheckId,
            mailSenderId,
        )

        // Logs only ids, counts and flags, with no addresses or subject.
        Timber.d(
            "Converted MailViewItem for mailId: %s, attachmentCount: %s, hasImages: %s, isEncrypted: %s, smartHeaderType: %s",
            mail.id,
            attachmentCount,
            mail.hasImages,
            isEncrypted,
            smartHeaderType,
        )

        return mailVIewItem
    }
}
