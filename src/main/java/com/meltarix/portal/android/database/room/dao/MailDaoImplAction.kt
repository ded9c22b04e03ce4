package com.meltarix.portal.android.database.room.dao

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.database.room.entities.MailEntity

/**
 * Shared callback for two lambdas, selected by [kind]: 0 deletes the given mails on the connection,
 * any other value calls the dismiss callback once the sheet is no longer visible.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class MailDaoImplAction(
    private val first: Any,
    private val second: Any,
    private val kind: Byte
) : Function1<Any?, Any?> {
    /**
     * kind picks the branch; first and second are cast to that branch's types, so a mismatch
     * throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? = when (kind.toInt()) {
        0 -> {
            val impl = first as MailDao_Impl
            @Suppress("UNCHECKED_CAST")
            val mails = second as List<MailEntity>
            val connection = input as SQLiteConnection
            impl.__deleteAdapterOfMailEntity.handleMultiple(connection, mails)
        }
        else -> {
            val sheetState = first as SheetState
            @Suppress("UNCHECKED_CAST")
            val onDismiss = second as () -> Unit
            // The callback runs only once the sheet is hidden; while the sheet is still visible
            // this call does nothing.
            if (!sheetState.isVisible) {
                onDismiss()
            }
            Unit
        }
    }
}
