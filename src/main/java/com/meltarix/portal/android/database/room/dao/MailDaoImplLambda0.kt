/*
 * Both stored values and the argument are cast to the types the chosen branch expects, so a kind
 * that does not match the stored values fails with ClassCastException when invoked.
 */
package com.meltarix.portal.android.database.room.dao

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences.PhotoBackupPreferences

// Serves two callbacks: kind 0 inserts mails, any other kind forwards a switch change as an action.
@Suppress("UNCHECKED_CAST")
class MailDaoImplLambda0(
    private val first: Any,
    private val second: Any,
    private val kind: Byte
) : Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? =
        when (kind.toInt()) {
            0 -> {
                val `this$0` = first as MailDao_Impl
                val `$models` = second as List<MailEntity>
                val _connection = argument as SQLiteConnection
                // The result is whatever insertAndReturnIdsList returns for the batch on this
                // connection.
                `this$0`.__insertAdapterOfMailEntity_1.insertAndReturnIdsList(_connection, `$models`)
            }
            else -> {
                val onAction = first as Function1<Any?, Any?>
                // The item must actually be Switchable, or the cast below throws.
                val item = second as PhotoBackupPreferences.PreferencesItem
                val checked = argument as Boolean
                onAction.invoke(
                    PhotoBackupPreferences.Action.RequestSwitchableChange(
                        item as PhotoBackupPreferences.PreferencesItem.Switchable,
                        checked
                    )
                )
                // Unit is returned explicitly so this branch still yields a value.
                Unit
            }
        }
}
