/*
 * Deletes a list of attachments on the given connection through the DAO's delete adapter, and
 * returns the count that handleMultiple reports.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.AttachmentEntity

internal class AttachmentDeleteListAction(
  val dao: AttachmentDao_Impl,
  val list: List<AttachmentEntity>,
) : Function1<SQLiteConnection, Int> {
  override fun invoke(connection: SQLiteConnection): Int = dao.__deleteAdapterOfAttachmentEntity.handleMultiple(connection, list)
}
