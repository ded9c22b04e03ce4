/*
 * Declares a single raw-query call that runs whatever SQL the caller passes in, with MailEntity
 * named as its observed entity.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.meltarix.portal.android.database.room.entities.MailEntity

@Dao
interface RawDao {

    @RawQuery(observedEntities = [MailEntity::class])
    suspend fun vacuumDb(query: SimpleSQLiteQuery): Int
}
