/*
 * Holds the same fields as MailListMetaAdItem in a distinct type, so code can tell a placeholder
 * row from a filled Meta ad by its class.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.meta

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * Data-class equals checks the class, so this never equals a MailListMetaAdItem with equal fields.
 */
data class MailListMetaAdItemPlaceholder(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    val adUnitId: String,
    val showVisuals: Boolean,
    val isUnread: Boolean
) : MailListItem(id, false), MailListContentItem, MetaAd
