/*
 * Casts the argument to SQLiteConnection, hands it and the stored InboxAdData to the dao's update
 * adapter, and returns Unit as its result.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

/** Writes the given ad through the dao's update adapter. */
class InboxAdUpdate(
    val dao: InboxAdDao_Impl,
    val data: InboxAdData
) : (Any?) -> Any? {

    override fun invoke(rawConnection: Any?): Any? {
        val _connection = rawConnection as SQLiteConnection
        dao.__updateAdapterOfInboxAdData.handle(_connection, data)
        return Unit
    }
}
