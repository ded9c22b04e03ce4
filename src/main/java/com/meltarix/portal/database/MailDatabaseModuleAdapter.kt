package com.meltarix.portal.database

import android.content.Context
import android.net.Uri
import com.meltarix.portal.android.database.DatabaseModuleAdapter

/**
 * What the mail database needs from the app: telling the observers of a mail provider URI that the
 * rows behind it changed.
 */
class MailDatabaseModuleAdapter(private val context: Context) : DatabaseModuleAdapter {

    override fun notifyUri(uri: Uri) {
        context.contentResolver.notifyChange(uri, null)
    }
}
