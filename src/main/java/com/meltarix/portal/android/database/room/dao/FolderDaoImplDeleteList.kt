/*
 * Deletes a list of folder rows on the caller's connection by passing it to the DAO's delete
 * adapter, and returns the Int that the adapter reports.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.FolderEntity

class FolderDaoImplDeleteList(private val folderDao: FolderDao_Impl, private val list: List<FolderEntity?>) :
    Function1<SQLiteConnection, Int> {
    override fun invoke(`_connection`: SQLiteConnection): Int {
        return folderDao.__deleteAdapterOfFolderEntity.handleMultiple(_connection, list)
    }
}
