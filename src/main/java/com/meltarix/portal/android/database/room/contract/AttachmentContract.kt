/*
 * Exposes one scheme-less Uri, parsed from a relative path, for attachment data.
 */
package com.meltarix.portal.android.database.room.contract

import android.net.Uri

object AttachmentContract {
    val ATTACHMENT_URI = Uri.parse("/attachment")
}
