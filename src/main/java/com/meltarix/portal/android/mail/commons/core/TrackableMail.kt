package com.meltarix.portal.android.mail.commons.core

import com.meltarix.portal.MailUriHelper
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo

interface TrackableMail : TrustedMail {

    val uuid: String?
    val isUnread: Boolean
    val isStarred: Boolean
    val hasAttachments: Boolean

    /**
     * A null uuid gives a null id. The tracking message info has no field for the links.
     */
    fun toMailMessageInfo(links: List<String>): MailMessageInfo {
        return MailMessageInfo(
            mailId = uuid?.let { MailUriHelper.parseMailId(it) },
            isUnread = isUnread,
            hasAttachments = hasAttachments,
            isFavorite = isStarred,
            tdCheckerId = trustedCheckId,
            tdSenderId = trustedLogoId,
        )
    }
}
