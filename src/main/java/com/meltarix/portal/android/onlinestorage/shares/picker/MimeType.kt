/*
 * Holds MIME type constants used when building share intents.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

object MimeType {
    const val TEXT_PLAIN = "text/plain"
}
