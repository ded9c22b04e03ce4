/*
 * Room database at schema version 1 holding only the search suggestions table and exposing its
 * DAO.
 */
package com.meltarix.portal.ui.search.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    exportSchema = true,
    entities = [RecentSearchSuggestion::class],
    version = 1
)
internal abstract class SearchSuggestionsDatabase : RoomDatabase() {
    abstract fun searchSuggestionsDao(): SearchSuggestionsDao
}
