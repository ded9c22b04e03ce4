/*
 * Room row for one remembered search query, stored with its timestamp and suggestion type.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on queryString lets each query text occupy at most one row.
 */
@Entity(tableName = "SearchSuggestions", indices = [Index("queryString", unique = true)])
internal data class RecentSearchSuggestion(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") val id: Long = 0L,
    @ColumnInfo(name = "queryString") val query: String,
    @ColumnInfo(name = "timestamp") val timestamp: Long,
    @ColumnInfo(name = "suggestionType") val suggestionType: Int
)
