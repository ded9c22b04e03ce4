package com.meltarix.portal.android.mail.commons.core

import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

interface TrackableMail : TrustedMail {

    val uuid: String?
    val isUnread: Boolean
    val isStarred: Boolean
    val hasAttachments: Boolean

    /**
     * Seal and brand avatar URIs come first, then the given links. Nulls and blank entries are
     * dropped, so the result may be empty. A null uuid gives a null id.
     */
    fun toMailMessageInfo(links: List<String>): MailMessageInfo {
        return MailMessageInfo(
            id = uuid?.let { MailUriHelper.parseMailId(it) },
            isUnread = isUnread,
            isAttachment = hasAttachments,
            isStarred = isStarred,
            seal = trustedCheckId,
            trustedLogoId = trustedLogoId,
            links = listOfNotNull(sealUri, brandAvatarUri).plus(links).filter { it.isNotBlank() },
        )
    }
}
