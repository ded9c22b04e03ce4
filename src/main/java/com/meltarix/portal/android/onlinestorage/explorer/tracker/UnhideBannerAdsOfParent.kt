package com.meltarix.portal.android.onlinestorage.explorer.tracker

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

/**
 * Unhides all banner ads of the given parent ad and returns the number of changed rows.
 */
class UnhideBannerAdsOfParent(private val parentAdUuid: String) : (SQLiteConnection) -> Int {

    /**
     * The statement is closed in finally even if binding or stepping throws.
     */
    override fun invoke(connection: SQLiteConnection): Int {
        val statement = connection.prepare("UPDATE banneraddata SET isHidden = 0 WHERE parentAdUuid = ?")
        try {
            statement.bindText(1, parentAdUuid)
            statement.step()
            // Count of rows this UPDATE changed; zero when no row matches parentAdUuid.
            return getTotalChangedRows(connection)
        } finally {
            statement.close()
        }
    }
}
