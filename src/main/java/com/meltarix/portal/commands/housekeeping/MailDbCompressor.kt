/*
 * Runs SQLite VACUUM on the mail database, which rebuilds the file and reclaims free pages.
 */
package com.meltarix.portal.commands.housekeeping

import androidx.sqlite.db.SimpleSQLiteQuery

import com.meltarix.portal.android.database.room.MailDatabase

import timber.log.Timber

class MailDbCompressor(
        private val mailDatabase: MailDatabase) {

    suspend fun executeVacuum() {
        try {
            mailDatabase.rawDao()
                    .vacuumDb(SimpleSQLiteQuery("VACUUM"))
        } catch (e: Exception) {
            // Exceptions are logged and not rethrown, so callers continue after a failed vacuum.
            Timber.e(e)
        }
    }
}
