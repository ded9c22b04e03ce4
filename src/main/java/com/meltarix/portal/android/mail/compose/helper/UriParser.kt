/*
 * Turns a null or empty string into Uri.EMPTY and parses anything else with Uri.parse.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri

object UriParser {
    fun parseUriString(uriString: String?): Uri {
        return if (uriString.isNullOrEmpty()) {
            Uri.EMPTY
        } else {
            Uri.parse(uriString)
        }
    }
}
