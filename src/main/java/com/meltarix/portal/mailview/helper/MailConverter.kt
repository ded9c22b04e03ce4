package com.meltarix.portal.mailview.helper

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.database.room.entities.MailListEntity
import com.meltarix.portal.android.mail.commons.core.Mail

/**
 * Maps a list row to Mail without brandAvatarUri, so the resulting Mail keeps that parameter's
 * default value. textBodyDownloaded is copied from bodyDownloaded, so both flags always match in
 * the result.
 */
fun MailListEntity.toMail() = Mail(
    id = id,
    uid = remoteMailUid,
    folderId = folderId,
    accountId = accountId,
    subject = subject,
    sender = sender,
    from = from,
    replyTo = replyTo,
    to = to,
    cc = cc,
    bcc = bcc,
    date = date,
    internalDate = internalDate,
    priority = priority,
    dispositionNotificationExpected = dispositionNotificationExpected,
    localBodyUri = bodyUri,
    preview = preview,
    hasAttachments = hasAttachments,
    hasNonInlineAttachments = hasNonInlineAttachments,
    isUnread = isUnread,
    isForwarded = isForwarded,
    isAnswered = isAnswered,
    isStarred = isStarred,
    syncStatus = syncStatus,
    isHidden = isHidden,
    sealUri = sealUri,
    isTrusted = isTrusted,
    trustedLogoId = trustedLogoId,
    trustedCheckId = trustedCheckId,
    shouldShowPictures = shouldShowPictures,
    bodyDownloaded = bodyDownloaded,
    mailBodyUri = mailBodyUri,
    pgpType = pgpType,
    hasImages = hasImages,
    hasHtmlDisplayPart = hasHtmlDisplayPart,
    hasDisplayParts = hasDisplayParts,
    mailType = mailType,
    newsletterUnsubscribeUri = newsletterUnsubscribeUri,
    isOneClickNewsletterUnsubscription = isOneClickNewsletterUnsubscription,
    textBodyDownloaded = bodyDownloaded,
    contentTrusted = contentTrusted
)

/**
 * Same mapping as the MailListEntity overload, plus brandAvatarUri. Keep the two in step whenever
 * Mail gains or loses fields. Here textBodyDownloaded is also copied from bodyDownloaded.
 */
fun MailEntity.toMail() = Mail(
    id = id,
    uid = remoteMailUid,
    folderId = folderId,
    accountId = accountId,
    subject = subject,
    sender = sender,
    from = from,
    replyTo = replyTo,
    to = to,
    cc = cc,
    bcc = bcc,
    date = date,
    internalDate = internalDate,
    priority = priority,
    dispositionNotificationExpected = dispositionNotificationExpected,
    localBodyUri = bodyUri,
    preview = preview,
    hasAttachments = hasAttachments,
    hasNonInlineAttachments = hasNonInlineAttachments,
    isUnread = isUnread,
    isForwarded = isForwarded,
    isAnswered = isAnswered,
    isStarred = isStarred,
    syncStatus = syncStatus,
    isHidden = isHidden,
    sealUri = sealUri,
    isTrusted = isTrusted,
    trustedLogoId = trustedLogoId,
    trustedCheckId = trustedCheckId,
    shouldShowPictures = shouldShowPictures,
    bodyDownloaded = bodyDownloaded,
    brandAvatarUri = brandAvatarUri,
    mailBodyUri = mailBodyUri,
    pgpType = pgpType,
    hasImages = hasImages,
    hasHtmlDisplayPart = hasHtmlDisplayPart,
    hasDisplayParts = hasDisplayParts,
    mailType = mailType,
    newsletterUnsubscribeUri = newsletterUnsubscribeUri,
    isOneClickNewsletterUnsubscription = isOneClickNewsletterUnsubscription,
    textBodyDownloaded = bodyDownloaded,
    contentTrusted = contentTrusted
)
