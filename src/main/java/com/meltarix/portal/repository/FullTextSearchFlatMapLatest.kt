/*
 * Forwards a full-text mail search into the collector, querying either across accounts or for one
 * account, with parse failures turned into an empty list and repeated identical results dropped.
 */
package com.meltarix.portal.repository

import android.database.sqlite.SQLiteException
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<BasicMailListEntity>>.fullTextSearchFlatMapLatest(
    repository: MailListRepository,
    accountId: Long,
    searchQuery: String
) {
    // Runs to completion before the query flow is built, so the search table is synchronized
    // before the first result is read.
    repository.mailDatabase.get().mailSearchDao().synchronizeWithMailTable()
    emitAll(
        repository.mailDao().run {
            (if (accountId == -100L) {
                getFullTextSearchFlow(searchQuery.modifyForLocalSearch())
            } else {
                getFullTextSearchFlow(searchQuery.modifyForLocalSearch(), accountId)
            })
        }.catch { cause ->
            // A query the FTS engine cannot parse yields an empty result instead of an error
            if (cause is SQLiteException && cause.message?.contains("malformed MATCH expression") == true) {
                emit(emptyList())
            } else {
                // Any other failure, including other SQLite errors, propagates to the collector.
                throw cause
            }
        }.distinctUntilChanged()
    )
}
