/*
 * Wraps an "appName/version" header value. The factory returns null and logs at verbose level when
 * either part is blank.
 */
package com.meltarix.portal.android.lib.network.headers

import timber.log.Timber

@JvmInline
value class XUIAppHeader(val value: String) {
    object Factory {
        @JvmStatic
        fun create(
            appName: String,
            version: String,
        ): XUIAppHeader? {
            // Blank means empty or whitespace only, so an app name of spaces is rejected.
            if (appName.isBlank() || version.isBlank()) {
                Timber.v("Wrong X-UI-APP header: $appName/$version")
                return null
            }
            val formatted = "$appName/$version"
            if (formatted.isBlank()) {
                Timber.v("Wrong X-UI-APP header: $formatted")
                return null
            }
            return XUIAppHeader(formatted)
        }
    }
}
