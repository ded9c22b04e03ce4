/*
 * Defines the error event for configuration download failures and builds instances of it tagged
 * with the failure's message.
 */
package com.meltarix.portal.android.remoteconfig.internal.tracking

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName

import java.util.regex.Pattern

internal object AppMonEvents {
    @JvmField
    val CONFIG_DOWNLOAD_FAILURE = AppMonEvent.Error(ErrorEventName("config_download_failure"))

    @JvmStatic
    fun createDownloadFailureEvent(throwable: Throwable): AppMonEvent.Error {
        val message = throwable.message
        // A null message gives no tags. A message such as "HTTP 503 after 30s" becomes the reason
        // "HTTP  after s".
        val tags: Map<String, String> = if (message == null) {
            emptyMap()
        } else {
            // digits are stripped from the "reason" tag
            val filteredTag = Pattern.compile("\\d").matcher(message).replaceAll("")
            mapOf("reason" to filteredTag)
        }
        // Keeps the name and increment of CONFIG_DOWNLOAD_FAILURE, so only the tags differ from
        // it.
        return AppMonEvent.Error(
            CONFIG_DOWNLOAD_FAILURE.error,
            tags,
            CONFIG_DOWNLOAD_FAILURE.increment
        )
    }
}
