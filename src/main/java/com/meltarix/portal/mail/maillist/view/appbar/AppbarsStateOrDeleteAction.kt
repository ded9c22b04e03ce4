package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.MutableState
import androidx.sqlite.SQLiteConnection

/**
 * Variant 0 writes the boolean argument into the captured state; any other variant
 * deletes the products of the captured module type on the given connection.
 */
class AppbarsStateOrDeleteAction(
    private val variant: Byte,
    private val captured: Any
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (variant.toInt()) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                state.value = argument as Boolean
            }
            else -> {
                // This branch expects a String module type and an SQLiteConnection argument. Any
                // other types throw ClassCastException.
                val moduleType = captured as String
                val connection = argument as SQLiteConnection
                // Rows whose moduleType is NULL are deleted too, not only rows matching the
                // captured type.
                val statement = connection.prepare(
                    "DELETE FROM Product WHERE moduleType = ? OR moduleType is NULL"
                )
                // The statement is closed even when binding or stepping throws.
                try {
                    statement.bindText(1, moduleType)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
