package com.meltarix.portal.android.database.room.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.room.Update
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Writes and raw reads that every entity DAO of the mail database shares.
 */
abstract class BaseDao<T> {

    /**
     * Returns the new row id, or -1 when the row conflicts with an existing one.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: T): Long

    @Update
    abstract suspend fun update(vararg obj: T): Int

    @RawQuery
    abstract fun getList(query: SupportSQLiteQuery): List<T>

    @Delete
    abstract fun deleteList(objList: List<T>): Int

    /**
     * Deletes the rows that the query selects.
     */
    @Transaction
    open fun deleteList(query: SupportSQLiteQuery): Int = deleteList(getList(query))
}
