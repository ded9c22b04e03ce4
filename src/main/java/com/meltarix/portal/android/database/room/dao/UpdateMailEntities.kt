/*
 * Passes the given MailEntity array and connection to impl's update adapter via handleMultiple and
 * returns its Int result unchanged.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.MailEntity

internal class UpdateMailEntities(
    private val impl: MailDao_Impl,
    private val entities: Array<out MailEntity>
) : Function1<SQLiteConnection, Int> {
  override fun invoke(connection: SQLiteConnection): Int {
    return impl.__updateAdapterOfMailEntity.handleMultiple(connection, entities)
  }
}
