/*
 * Inserts every attachment in the list on the given connection through the DAO's insert adapter.
 * It returns nothing, so no generated row ids are reported.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentInsertListAction(
  val dao: AttachmentDao_Impl,
  val list: ArrayList<AttachmentEntity>,
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(connection: SQLiteConnection) {
    dao.__insertAdapterOfAttachmentEntity.insert(connection,list)
  }
}
