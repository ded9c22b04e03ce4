/*
 * Exposes one scheme-less Uri, parsed from a relative path, for the extended mail view.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object MailExtendedViewContract {
    val MAIL_EXTENDED_URI = Uri.parse("/mail_extended_view")
}
