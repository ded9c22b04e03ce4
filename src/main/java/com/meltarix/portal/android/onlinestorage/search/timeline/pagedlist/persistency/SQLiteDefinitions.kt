package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency

/**
 * Limits of the SQLite that the timeline database runs on.
 */
object SQLiteDefinitions {
    // Most host parameters that one SQLite statement accepts
    const val MAX_SQLITE_STATEMENT_OPERANDS = 999
}
