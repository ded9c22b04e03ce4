/*
 * Pairs a folder row, flattened into the result columns through @Embedded, with a query-supplied
 * subfolders_count.
 */
package com.meltarix.portal.android.database.room.entities

import androidx.room.ColumnInfo
import androidx.room.Embedded

data class FolderManagementEntity(
    @Embedded val folderEntity: FolderEntity,
    @ColumnInfo(name = "subfolders_count") val subFoldersCount: Int
)
