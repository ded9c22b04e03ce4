/*
 * Deletes one stored ad by passing it to the DAO's delete adapter on the connection it is invoked
 * with; it returns nothing.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

class DeleteInboxAd(
    private val dao: InboxAdDao_Impl,
    private val ad: InboxAdData,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        dao.__deleteAdapterOfInboxAdData.handle(connection, ad)
    }
}
