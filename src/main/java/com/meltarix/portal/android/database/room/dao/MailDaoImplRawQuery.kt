/*
 * Runs the given SQL with the raw query's bound arguments on a caller-supplied connection and
 * collects every row, each converted by MailDao_Impl's shared converter, into a list. No rows
 * gives an empty list, and the statement is always closed.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Runs a raw query on the given connection and maps every row to a [MailEntity].
 */
internal class MailDaoImplRawQuery(
    private val sql: String,
    private val query: RoomRawQuery,
    private val impl: MailDao_Impl
) : Function1<SQLiteConnection, List<MailEntity>> {
    override fun invoke(connection: SQLiteConnection): List<MailEntity> {
        val statement = connection.prepare(sql)
        try {
            // The query's binding function fills the placeholders before the first step, so sql
            // and query must agree on their placeholders.
            query.getBindingFunction().invoke(statement)
            val _result = mutableListOf<MailEntity>()
            while (statement.step()) {
                _result.add(MailDao_Impl.__entityStatementConverter_comMeltarixPortalAndroidDatabaseRoomEntitiesMailEntity(statement))
            }
            return _result
        } finally {
            statement.close()
        }
    }
}
