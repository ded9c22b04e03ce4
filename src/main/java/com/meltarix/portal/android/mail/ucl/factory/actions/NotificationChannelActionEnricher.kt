/*
 * Appends a notification_channel_id query parameter made by prefixing the value with C-, so value
 * 7 gives C-7.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions

import android.net.Uri

class NotificationChannelActionEnricher : UriActionEnricher {

    override fun enrichAction(uri: Uri, value: String): String =
        uri.buildUpon()
            .appendQueryParameter("notification_channel_id", "C-$value")
            .build()
            .toString()
}
