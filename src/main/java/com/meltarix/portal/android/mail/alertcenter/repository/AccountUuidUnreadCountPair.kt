package com.meltarix.portal.android.mail.alertcenter.repository

/**
 * The number of unread alerts of one account.
 */
data class AccountUuidUnreadCountPair(val accountUuid: String, val unreadCount: Int)
