/*
 * Re-emits each list of mail rows from the wrapped flow as a list of list-row objects, copying
 * every field one to one. It implements Flow by overriding collect, so nothing runs until a caller
 * collects it. Each collector starts its own collection of source. Item order and list size are
 * kept, and each upstream emission gives exactly one downstream emission.
 */
package com.meltarix.portal.repository

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every list of [MailEntity] emitted by [source] to a list of [MailListEntity].
 */
class VisibleMailsFlowForVirtualFolder(private val source: Flow<List<MailEntity>>) :
    Flow<List<MailListEntity>> {

    /**
     * Suspends until source completes. Exceptions and cancellation from source reach the caller
     * unchanged, since nothing here catches them.
     */
    override suspend fun collect(collector: FlowCollector<List<MailListEntity>>) {
        // Arguments are passed by position, so they must follow the MailListEntity constructor's
        // parameter order. Fields of the same type, such as to, cc and bcc, would silently swap if
        // that order changed.
        source.collect { entities ->
            val mailListEntities = entities.map { mail ->
                MailListEntity(
                    mail.remoteMailUid,
                    mail.folderId,
                    mail.accountUid,
                    mail.accountId,
                    mail.subject,
                    mail.sender,
                    mail.from,
                    mail.replyTo,
                    mail.to,
                    mail.cc,
                    mail.bcc,
                    mail.date,
                    mail.priority,
                    mail.bodyUri,
                    mail.preview,
                    mail.syncStatus,
                    mail.isHidden,
                    mail.bodyDownloaded,
                    mail.previewDownloaded,
                    mail.mailBodyUri,
                    mail.pgpType,
                    mail.mailType,
                    mail.id,
                    mail.virtualFolderTypes,
                    mail.internalDate,
                    mail.dispositionNotificationExpected,
                    mail.hasAttachments,
                    mail.hasNonInlineAttachments,
                    mail.isUnread,
                    mail.isForwarded,
                    mail.isAnswered,
                    mail.isStarred,
                    mail.isSynced,
                    mail.isVisible,
                    mail.sealUri,
                    mail.isTrusted,
                    mail.trustedLogoId,
                    mail.trustedCheckId,
                    mail.shouldShowPictures,
                    mail.hasImages,
                    mail.hasHtmlDisplayPart,
                    mail.hasDisplayParts,
                    mail.isOneClickNewsletterUnsubscription,
                    mail.newsletterUnsubscribeUri,
                    mail.folderName,
                    mail.folderType,
                    mail.isNew,
                    mail.brandAvatarUri,
                    mail.contentTrusted
                )
            }
            // Emitting inside source's collector means a slow downstream suspends the upstream
            // collection. A list of three mails gives one emission of three rows, and an empty
            // list gives an empty list.
            collector.emit(mailListEntities)
        }
    }
}
