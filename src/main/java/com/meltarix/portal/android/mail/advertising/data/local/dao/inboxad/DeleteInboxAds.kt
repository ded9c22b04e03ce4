/*
 * Deletes a whole list of stored ads in one call to the DAO's delete adapter, run with the
 * supplied SQLiteConnection; it returns nothing.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

class DeleteInboxAds(
    private val dao: InboxAdDao_Impl,
    private val ads: List<InboxAdData>,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        dao.__deleteAdapterOfInboxAdData.handleMultiple(connection, ads)
    }
}
