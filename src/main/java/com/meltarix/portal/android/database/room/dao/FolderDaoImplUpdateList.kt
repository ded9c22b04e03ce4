/*
 * Updates a list of folder rows by handing the whole list and the cast connection to the DAO's
 * update adapter in one call, then returns Unit as the lambda's result.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.FolderEntity

public class FolderDaoImplUpdateList(
  private val dao: FolderDao_Impl,
  private val entities: List<FolderEntity>,
) : Function1<Any?, Any?> {
  public override fun invoke(connection: Any?): Any {
    val _connection: SQLiteConnection = connection as SQLiteConnection
    dao.__updateAdapterOfFolderEntity.handleMultiple(_connection, entities)
    return Unit
  }
}
