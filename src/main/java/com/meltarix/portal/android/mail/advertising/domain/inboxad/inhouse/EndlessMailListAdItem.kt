/*
 * Models an in-house ad row in the mail list as a data class that is also a MailListItem, a
 * MailListContentItem, an InHouseAd and an EndlessAd, so one object can serve both the list
 * display and the ad code.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdImageEntity
import com.meltarix.portal.android.mail.advertising.domain.inboxad.EndlessAd
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * contactColor defaults to 0, so callers may omit it; images narrows InHouseAd's List<AdImage> to
 * the entity type, which must therefore be a subtype of AdImage.
 */
data class EndlessMailListAdItem(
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
    override val contactColor: Int = 0,
    val isFallback: Boolean,
    override val images: List<EndlessInboxAdImageEntity>
) : MailListItem(id, false), MailListContentItem, InHouseAd, EndlessAd
