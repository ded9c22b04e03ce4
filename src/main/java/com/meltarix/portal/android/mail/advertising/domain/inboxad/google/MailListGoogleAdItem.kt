/*
 * Mail list row for a Google inbox ad, holding the account, folder and ad unit together with the
 * loader that fills it.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * As a data class, equality covers all nine properties, including the loader.
 */
data class MailListGoogleAdItem(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    override val adUnitId: String,
    override val googleInboxAdLoader: GoogleInboxAdLoader,
    override val showVisuals: Boolean,
    override val isUnread: Boolean
) : MailListItem(id, false), MailListContentItem, GoogleAd
