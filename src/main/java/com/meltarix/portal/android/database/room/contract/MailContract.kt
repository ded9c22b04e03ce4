/*
 * Exposes one scheme-less Uri, parsed from a relative path, for mail data.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object MailContract {
    val MAIL_URI = Uri.parse("/mail")
}
