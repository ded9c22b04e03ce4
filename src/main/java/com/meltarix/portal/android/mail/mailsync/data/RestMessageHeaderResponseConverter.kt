/*
 * Builds a Room MailEntity row from one REST message header response plus sync values supplied by
 * the caller. Header text goes through MessageDataExtractor, while the trust icon and
 * disposition-notification flag are worked out first. Everything else is passed positionally, so
 * the argument order must match the MailEntity constructor exactly.
 */
package com.meltarix.portal.android.mail.mailsync.data

import android.content.Context

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.R
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse
import com.meltarix.portal.model.Folder

import dagger.Lazy

/**
 * Being Lazy, the adapter is only obtained once a trusted sender needs an icon.
 */
class RestMessageHeaderResponseConverter(
    val moduleAdapter: Lazy<MailSyncModuleAdapter>
) {
    /**
     * A null id and a null header date both become 0L, a null priorityFromHeader becomes 5, and
     * the seen flag is stored inverted as unread.
     */
    fun convertToMailEntity(
        id: Long?,
        context: Context,
        it: RestMessageHeaderResponse,
        messageUid: Long,
        accountIdString: String,
        folder: Folder.ImapFolder,
        state: Int,
        mimeType: String?,
        messageUidForSync: String?,
        threadId: String?,
        priorityFromHeader: Int?,
        trinityAttachments: List<String>
    ): MailEntity {
        val extractor = MessageDataExtractor(context, it)
        val senderLogoId = it.security.logoId
        val senderCheckId = it.security.checkId
        val senderBrandAvatarURI = it.security.brandAvatarURI

        // Only trusted senders get an icon from the module adapter; other rows store null.
        val mailSender =
            if (it.isTrustedSender) {
                moduleAdapter.get().getTrustedMailIcon(accountIdString, it)
            } else {
                null
            }

        // Both the deny URI and the submission URI must be present; either one alone gives false.
        val hasDispositionNotification = it.denyDispositionNotificationSubmissionUri != null &&
            it.dispositionNotificationSubmissionUri != null

        // Besides the display sender, the whole from header is stored through Address.toString
        // with the no-sender fallback; the "email" type and the fixed zeros, trues, falses and
        // nulls are the same for every row built here.
        return MailEntity(
            mimeType,
            it.mailURI,
            folder.folderId,
            accountIdString,
            messageUid,
            extractor.extractSubject(),
            extractor.extractSender(),
            it.mailHeader.from?.ifEmpty { null }?.let { from -> Address(from) }?.toString() ?: context.getString(R.string.general_no_sender),
            extractor.extractReplyTo(),
            MessageDataExtractor.getStringifiedRecipients(it.mailHeader.to),
            MessageDataExtractor.getStringifiedRecipients(it.mailHeader.cc),
            MessageDataExtractor.getStringifiedRecipients(it.mailHeader.bcc),
            it.mailHeader.date ?: 0L,
            it.mailHeader.priority,
            threadId,
            messageUidForSync,
            0,
            0,
            priorityFromHeader ?: 5,
            state,
            it.mailBodyURI,
            it.attribute.pgpType?.value,
            "email",
            id ?: 0L,
            null,
            it.attribute.internalDate,
            hasDispositionNotification,
            it.hasAttachments(),
            it.hasNonInlineAttachments(),
            !it.isSeen,
            it.isForwarded,
            it.isReplied,
            it.isFlagged,
            true,
            true,
            mailSender,
            it.isTrustedSender,
            senderLogoId,
            senderCheckId,
            false,
            false,
            it.attribute.hasHtmlDisplayPart,
            it.attribute.hasDisplayParts,
            it.isOneClickNewsletterUnsubscription,
            it.newsletterUnsubscribeUri,
            null,
            null,
            it.attribute.`new`,
            senderBrandAvatarURI,
            it.security.contentTrusted,
            trinityAttachments,
            it.attribute.mailSenderId
        )
    }
}
