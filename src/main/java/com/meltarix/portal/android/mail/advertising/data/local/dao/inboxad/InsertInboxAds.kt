/*
 * Inserts a list of ads through the DAO's insert adapter on the given connection and returns the
 * adapter's list of row ids, typed only as Any.
 */
package com.meltarix.portal.android.mail.advertising.data.local.dao.inboxad

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.InboxAdData

class InsertInboxAds(
    private val dao: InboxAdDao_Impl,
    private val ads: List<InboxAdData>,
) : Function1<SQLiteConnection, Any> {
    override fun invoke(connection: SQLiteConnection): Any = dao.__insertAdapterOfInboxAdData.insertAndReturnIdsList(connection, ads)
}
