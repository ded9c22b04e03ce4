/*
 * Message and unread totals for a virtual folder; both default to zero.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder

data class VirtualFolderCounts(
    val messageCount: Int = 0,
    val unreadCount: Int = 0,
)
