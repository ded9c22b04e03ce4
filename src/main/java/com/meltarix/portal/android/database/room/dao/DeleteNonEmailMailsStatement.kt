/*
 * Deletes mail rows whose mailType differs from 'email' in one step of a prepared statement,
 * closing it even if stepping throws.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

internal class DeleteNonEmailMailsStatement : Function1<SQLiteConnection, Any?> {

    override fun invoke(p1: SQLiteConnection): Any? {
        val query = "DELETE FROM mail WHERE mailType != 'email'"
        val _stmt = p1.prepare(query)

        try {
            _stmt.step()
        } finally {
            _stmt.close()
        }

        return Unit
    }

}
