/*
 * Groups drawer folders and sorts them by group, then by sorting path; getFolderOrder picks each
 * folder's group from its type and two flags.
 */
package com.meltarix.portal.navigationDrawer

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.navigationDrawer.data.DrawerFolder

/**
 * Declaration order matters: compareBy compares these by ordinal, so INBOX_OR_ONEINBOX sorts first
 * and NON_VIRTUAL_FOLDERS last.
 */
enum class NavDrawerSortOrder {

    INBOX_OR_ONEINBOX,
    INBOX_SUB_FOLDERS,
    UNKNOWN,
    SMART_FOLDERS,
    FAVORITES,
    UNREAD,
    NON_VIRTUAL_FOLDERS;

    companion object {
        fun getFolderOrder(
            type: FolderType,
            isInboxSubfolder: Boolean,
            isOneInbox: Boolean
        ): NavDrawerSortOrder = when {
            type is FolderType.Filter.Favorites -> FAVORITES
            type is FolderType.ImapFolder.Inbox -> INBOX_OR_ONEINBOX
            // With OneInbox active, General joins the inbox group; otherwise it sits with the
            // other smart folders.
            type is FolderType.SmartFolder.General -> if (isOneInbox) INBOX_OR_ONEINBOX else SMART_FOLDERS
            type is FolderType.SmartFolder.Newsletter -> SMART_FOLDERS
            type is FolderType.SmartFolder.Orders -> SMART_FOLDERS
            type is FolderType.SmartFolder.Social -> SMART_FOLDERS
            type is FolderType.SmartFolder.Contracts -> SMART_FOLDERS
            type is FolderType.Filter.Unread -> UNREAD
            type is FolderType.ImapFolder.Unknown -> UNKNOWN
            // Checked after all type matches, so an inbox-prefixed path only counts as a subfolder
            // for types not caught above.
            isInboxSubfolder -> INBOX_SUB_FOLDERS
            else -> NON_VIRTUAL_FOLDERS
        }

        fun List<DrawerFolder>.sortForNavDrawer(
            inboxFolderSortingPath: String,
            isOneInboxActive: Boolean
        ): List<DrawerFolder> = sortedWith(
            compareBy<DrawerFolder> {
                getFolderOrder(
                    type = it.type,
                    isInboxSubfolder = it.sortingPath.startsWith(inboxFolderSortingPath),
                    isOneInbox = isOneInboxActive
                )
            }.thenBy {
                it.sortingPath
            }
        )
    }
}
