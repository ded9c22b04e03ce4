/*
 * Describes a Meta ad row in the mail list, tying account, folder and mail type to an ad unit id
 * plus visual and unread flags.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.meta

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * It passes id and false to MailListItem, as the other ad rows do.
 */
data class MailListMetaAdItem(
   override val accountId: Long,
   override val folderId: Long,
   override val mailType: String,
   override val id: Long,
   override val uuid: String,
   val adUnitId: String,
   val showVisuals: Boolean,
   val isUnread: Boolean
) : MailListItem(id, false), MailListContentItem, MetaAd
