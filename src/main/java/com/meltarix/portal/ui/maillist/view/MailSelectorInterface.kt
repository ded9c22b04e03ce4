package com.meltarix.portal.ui.maillist.view

/**
 * isEverySelectionInSpam suspends, unlike the other queries, so it needs a coroutine.
 */
interface MailSelectorInterface {
    val selectedCount: Int
    fun allSelected(): Boolean
    fun noneSelected(): Boolean
    val selectedIds: Set<Long>
    val isEverySelectionInSent: Boolean

    /**
     * Returns true if every selection is in a spam folder.
     */

    suspend fun isEverySelectionInSpam(): Boolean
    val isSelectionUnread: Boolean
    val isSelectionStarred: Boolean
    val isSelectionEncrypted: Boolean

    fun deleteSelected()
    fun setAllSelected(allSelected: Boolean)
}
