package com.meltarix.portal.android.database.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery

@Dao
internal interface RawDao {

    /**
     * Declares the mail table as touched by the raw query.
     */
    @RawQuery(observedEntities = [MailDb::class])
    suspend fun vacuumDb(query: SimpleSQLiteQuery): Int
}
