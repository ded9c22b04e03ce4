/*
 * Room table of virtual folders per account, where the unique (remoteUid, accountId) index allows
 * each remote folder only once per account. The stored type string is mapped back to a folder type
 * when read, and a row converts to the model's folder reference by its id alone.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.model.Folder

@Entity(
    tableName = "VirtualFolder",
    indices = [
        Index(value = ["remoteUid", "accountId"], unique = true)
    ]
)
data class VirtualFolderEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val remoteUid: String,
    val accountUid: String,
    val accountId: Long,
    var name: String,
    val remoteQuery: String,
    val type: String,
    val unreadCount: Int,
    val totalMailCount: Int,
    val currentlyRefreshing: Boolean,
    val lastSynced: Long,
    val lastVisit: Long,
    val etag: String?,
    val sortKey: Long?,
    val newMessages: Int,
    val newMailsQuery: String,
    val clearNewQuery: String,
    val syncPoint: Long,
    val xTrinityMailBoxRevision: String?
) {
    /**
     * Matches type against each VirtualFolder name, and an unknown string falls back to
     * UndefinedSmartFolder instead of failing.
     */
    val virtualFolderType: FolderType.VirtualFolder
        get() =
            FolderType.VirtualFolder.all.firstOrNull { it.name == type } ?: FolderType.SmartFolder.UndefinedSmartFolder

    fun toVirtualFolder(): Folder.VirtualFolder = Folder.VirtualFolder(id)
}
