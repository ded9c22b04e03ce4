package com.meltarix.portal.android.database.utils

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.commons.core.Mail

/**
 * isVisible is always false here, and a null previewDownloaded becomes 2.
 */
fun MailEntity.toMail(): Mail =
        Mail(id, remoteMailUid, folderId, accountId, isHidden, subject, sender, from, replyTo, to, cc, bcc,
                date, internalDate, priority, dispositionNotificationExpected, bodyUri, preview, hasAttachments, hasNonInlineAttachments,
                isUnread, isForwarded, isAnswered, isStarred, syncStatus, false, sealUri, isTrusted, trustedLogoId,
                trustedCheckId, shouldShowPictures, bodyDownloaded, mailBodyUri, pgpType, hasImages, hasHtmlDisplayPart,
                hasDisplayParts, mailType, newsletterUnsubscribeUri, isOneClickNewsletterUnsubscription, previewDownloaded ?: 2,
                brandAvatarUri, contentTrusted, groupIds, mailSenderId
        )
