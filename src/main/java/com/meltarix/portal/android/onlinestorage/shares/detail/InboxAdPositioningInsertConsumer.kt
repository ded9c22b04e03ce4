/*
 * Inserts the one InboxAdPositioningData row it was built with through the dao implementation's
 * insert adapter, on whichever SQLiteConnection it is invoked with; it keeps no other state.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import androidx.sqlite.SQLiteConnection

import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdPositioningDao_Impl
import com.meltarix.portal.android.mail.advertising.data.local.entity.InboxAdPositioningData

class InboxAdPositioningInsertConsumer(private val impl: InboxAdPositioningDao_Impl, private val data: InboxAdPositioningData) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        impl.__insertAdapterOfInboxAdPositioningData.insert(connection, data)
    }
}
