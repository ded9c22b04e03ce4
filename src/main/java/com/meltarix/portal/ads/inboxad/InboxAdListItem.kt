package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

/**
 * One entry of a folder's mail list, reduced to its time, while inbox ads are placed in it.
 */
sealed interface InboxAdListItem {
    val internalDate: Long
}

/**
 * A mail of the list.
 */
data class MailItem(override val internalDate: Long) : InboxAdListItem

/**
 * An inbox ad of the list: a new one carries the ad to store, one already stored carries null.
 */
data class InboxAdItem(override val internalDate: Long, val inboxAdResponse: InboxAdData?) : InboxAdListItem
