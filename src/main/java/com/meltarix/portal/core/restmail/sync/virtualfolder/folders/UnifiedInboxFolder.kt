/*
 * Selects non-hidden email messages in Inbox or Unknown folders for a unified inbox, and sends an
 * empty condition to the server.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.MessageType
import com.meltarix.portal.network.requests.Condition

class UnifiedInboxFolder : VirtualFolder() {

    /**
     * accountId is not used, so unlike FavoritesFolder the clause matches every account.
     */
    override fun sqliteWhereClause(accountId: Long): String {
        val messageTypeWhere = "mailType = '${MessageType.EMAIL.text}'"
        val virtualFolderWhere = "isHidden = 0 AND ${messageTypeWhere} AND folderType IN (${FolderType.ImapFolder.Inbox.value}," +
                "${FolderType.ImapFolder.Unknown.value})"
        return virtualFolderWhere
    }

    override val condition: Condition.Empty = Condition.Empty
}
