/*
 * Wraps a batch insert as a function of a connection, so the stored list of folder entities goes
 * to the DAO's insert adapter only when invoked.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity

@Suppress("NAME_SHADOWING", "DEPRECATION")
class InsertVirtualFolders(private val dao: VirtualFolderDao_Impl, private val entities: ArrayList<VirtualFolderEntity>): Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection) {
    dao.insertAdapter.insert(_connection, entities)
  }
}
