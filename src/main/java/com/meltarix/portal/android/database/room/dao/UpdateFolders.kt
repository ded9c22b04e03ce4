/*
 * Updates every given folder through the DAO's shared update adapter on the supplied connection
 * and returns the changed-row count that handleMultiple reports.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.FolderEntity

class UpdateFolders(
    private val folderDao: FolderDao_Impl,
    private val entities: Array<FolderEntity>,
) : Function1<SQLiteConnection, Int> {
    override fun invoke(connection: SQLiteConnection): Int =
        folderDao.__updateAdapterOfFolderEntity.handleMultiple(connection, entities)
}
