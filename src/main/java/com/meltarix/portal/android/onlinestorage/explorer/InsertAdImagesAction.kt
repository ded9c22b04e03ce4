/*
 * Inserts the held list of inbox ad images through the DAO's generated insert adapter, on whatever
 * SQLite connection the caller passes in.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import androidx.sqlite.SQLiteConnection
import com.meltarix.portal.android.mail.advertising.data.local.dao.InboxAdImageDao_Impl

class InsertAdImagesAction(
    private val dao: InboxAdImageDao_Impl,
    private val adImages: ArrayList<*>,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        // the list holds the DAO's ad image entities
        @Suppress("UNCHECKED_CAST")
        dao.__insertAdapterOfInboxAdImageEntity.insert(connection, adImages as Iterable<Nothing>)
    }
}
