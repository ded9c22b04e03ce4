/*
 * Runs one of two actions picked by classId: 0 returns the OpenOffice viewer hint from a
 * PacsAndResolver's pac exposer, and every other value, negatives included, deletes all rows of
 * smartheaderaddata through a SQLite connection.
 */
package com.meltarix.portal.network

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.authentication.network.PacsAndResolver

class MailCommunicatorExternalSyntheticLambda14(val classId: Byte) : Function1<Any?, Any?> {

    override fun invoke(pacsOrConnection: Any?): Any? {
        when (classId.toInt()) {
            0 -> return (pacsOrConnection as PacsAndResolver).pacExposer.getOpenOfficeViewerAtHint()
            else -> {
                val connection = pacsOrConnection as SQLiteConnection
                val stmt = connection.prepare("DELETE FROM smartheaderaddata")
                try {
                    stmt.step()
                    return Unit
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
