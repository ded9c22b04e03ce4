/*
 * Models a Google inbox ad as an endless mail list entry. It carries the list's account, folder
 * and mail type alongside the ad's unit, loader and display flags.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.google

import com.meltarix.portal.android.mail.advertising.domain.inboxad.EndlessAd
import com.meltarix.portal.mail.maillist.data.MailListContentItem
import com.meltarix.portal.mail.maillist.data.MailListItem

/**
 * As a data class, equality and hashing cover every property, including googleInboxAdLoader.
 * MailListItem receives id with a fixed false.
 */
data class EndlessMailListGoogleAdItem(
    override val accountId: Long,
    override val folderId: Long,
    override val mailType: String,
    override val id: Long,
    override val uuid: String,
    override val adUnitId: String,
    override val googleInboxAdLoader: GoogleInboxAdLoader,
    override val showVisuals: Boolean,
    override val isUnread: Boolean,
) : MailListItem(id, false), MailListContentItem, GoogleAd, EndlessAd
