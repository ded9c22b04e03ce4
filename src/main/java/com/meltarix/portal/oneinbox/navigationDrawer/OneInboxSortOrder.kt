/*
 * Ranks folders for the One Inbox drawer: each type code picks a group, and folders within a group
 * sort by sortingPath.
 */
package com.meltarix.portal.oneinbox.navigationDrawer

import com.meltarix.portal.android.database.room.entities.FolderEntity

enum class OneInboxSortOrder {
    INBOX,
    GENERAL,
    INBOX_SUB_FOLDERS,
    SOCIAL_MEDIA,
    NEWSLETTER,
    ORDERS,
    NON_VIRTUAL_FOLDERS;

    companion object {
        // Maps the folder type codes to their position in the One Inbox drawer
        fun getFolderOrder(type: Int?, isInboxSubfolder: Boolean): OneInboxSortOrder {
            return when (type) {
                0 -> INBOX
                12 -> GENERAL
                10 -> NEWSLETTER
                11 -> ORDERS
                14 -> SOCIAL_MEDIA
                else -> if (isInboxSubfolder) INBOX_SUB_FOLDERS else NON_VIRTUAL_FOLDERS
            }
        }

        fun List<FolderEntity>.sortForOneInbox(inboxFolderSortingPath: String): List<FolderEntity> = sortedWith(
            compareBy<FolderEntity> {
                val isFolderInInbox = it.sortingPath.startsWith(inboxFolderSortingPath)
                getFolderOrder(it.type, isFolderInInbox)
            }.thenBy { it.sortingPath }
        )
    }
}
