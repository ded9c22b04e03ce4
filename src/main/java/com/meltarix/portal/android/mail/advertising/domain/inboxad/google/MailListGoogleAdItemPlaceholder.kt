/*
 * Mail list entry for a Google ad slot, with the same fields as MailListGoogleAdItem except that
 * mailType may be null here.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Data-class equality compares all nine properties, including the loader.
 */
data class MailListGoogleAdItemPlaceholder(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String?,
    override val id: Long,
    override val uuid: String,
    override val adUnitId: String,
    override val googleInboxAdLoader: GoogleInboxAdLoader,
    override val showVisuals: Boolean,
    override val isUnread: Boolean
) : MailListItem(id, false), MailListContentItem, GoogleAd
