/*
 * Models an inbox ad as a mail-list row that implements MailListContentItem and InHouseAd, and
 * gives MailListItem its id with selection fixed to false.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.InHouseAd

/**
 * Only contactColor is mutable, so it can be set after construction.
 */
data class MailListAdItem(
    override val id: Long,
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val uuid: String,
    override val optOutUri: String,
    override val iconUri: String,
    override val subject: String,
    override val previewText: String,
    override val isRead: Boolean,
    override val sender: String,
    override val avatarIconUri: String,
    override var contactColor: Int,
    val isFallback: Boolean,
    override val images: List<InboxAdImageEntity>
) : MailListItem(id, false),
    MailListContentItem,
    InHouseAd
