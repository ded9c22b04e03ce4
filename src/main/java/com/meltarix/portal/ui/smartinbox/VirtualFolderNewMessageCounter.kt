package com.meltarix.portal.ui.smartinbox

import androidx.sqlite.SQLiteConnection

/**
 * Sums up the new messages of all virtual folders of an account, except the unread, favorites and all emails folders.
 */
class VirtualFolderNewMessageCounter(private val accountUuid: String) : (SQLiteConnection) -> Int {
    override fun invoke(db: SQLiteConnection): Int {
        val select = db.prepare(
            "SELECT SUM(newMessages) FROM virtualFolders " +
                "WHERE accountUuid = ? AND type NOT IN ('unread','favorites','allemails')"
        )
        try {
            select.bindText(1, accountUuid)
            // SUM always yields one row; the Long total is narrowed to Int, so totals beyond Int
            // range wrap.
            return if (select.step()) select.getLong(0).toInt() else 0
        } finally {
            select.close()
        }
    }
}
