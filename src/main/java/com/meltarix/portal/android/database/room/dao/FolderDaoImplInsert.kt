/*
 * Wraps one folder insert as a function: invoke casts its untyped argument to SQLiteConnection,
 * which throws for any other type, and passes the entity to the DAO's shared insert adapter.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.FolderEntity

public class FolderDaoImplInsert(
  private val dao: FolderDao_Impl,
  private val entity: FolderEntity,
) : Function1<Any?, Any?> {
  public override fun invoke(connection: Any?): Any {
    val _connection: SQLiteConnection = connection as SQLiteConnection
    // Returns the SQLite row id assigned to the inserted folder.
    return dao.__insertAdapterOfFolderEntity.insertAndReturnId(_connection, entity)
  }
}
