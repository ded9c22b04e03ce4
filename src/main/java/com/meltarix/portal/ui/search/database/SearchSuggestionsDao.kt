/*
 * Room access to stored search suggestions: a newest-first stream, an insert, and deletion by
 * query text.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
internal interface SearchSuggestionsDao {
    @Query("SELECT * FROM SearchSuggestions ORDER BY timestamp DESC")
    fun getRecentSuggestionsFlow(): Flow<List<RecentSearchSuggestion>>

    /**
     * Because of the unique queryString index, inserting a query already stored overwrites the old
     * row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(suggestion: RecentSearchSuggestion)

    @Query("DELETE FROM SearchSuggestions WHERE queryString = :query")
    suspend fun deleteSearchSuggestionByQuery(query: String)
}
