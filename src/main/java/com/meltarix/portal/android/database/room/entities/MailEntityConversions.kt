package com.meltarix.portal.android.database.room.entities

/**
 * The list form of a stored mail, with its virtual folder types and trust flag as stored.
 */
fun MailEntity.toMailListEntity(): MailListEntity = MailListEntity(
    remoteMailUid, folderId, accountUid, accountId, subject, sender, from, replyTo, to, cc, bcc, date,
    priority, bodyUri, preview, syncStatus, isHidden, bodyDownloaded, previewDownloaded, mailBodyUri,
    pgpType, mailType, id, virtualFolderTypes, internalDate, dispositionNotificationExpected,
    hasAttachments, hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, isSynced,
    isVisible, sealUri, isTrusted, trustedLogoId, trustedCheckId, shouldShowPictures, hasImages,
    hasHtmlDisplayPart, hasDisplayParts, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri,
    folderName, folderType, isNew, brandAvatarUri, contentTrusted,
)

/**
 * The list form of a mail read without its virtual folders: no virtual folder types, and the
 * content is not marked trusted.
 */
fun BasicMailListEntity.toMailListEntity(): MailListEntity = MailListEntity(
    remoteMailUid, folderId, accountUid, accountId, subject, sender, from, replyTo, to, cc, bcc, date,
    priority, bodyUri, preview, syncStatus, isHidden, bodyDownloaded, previewDownloaded, mailBodyUri,
    pgpType, mailType, id, null, internalDate, dispositionNotificationExpected, hasAttachments,
    hasNonInlineAttachments, isUnread, isForwarded, isAnswered, isStarred, isSynced, isVisible, sealUri,
    isTrusted, trustedLogoId, trustedCheckId, shouldShowPictures, hasImages, hasHtmlDisplayPart,
    hasDisplayParts, isOneClickNewsletterUnsubscription, newsletterUnsubscribeUri, folderName,
    folderType, isNew, brandAvatarUri, false,
)
