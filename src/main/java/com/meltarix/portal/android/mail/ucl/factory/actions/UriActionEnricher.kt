package com.meltarix.portal.android.mail.ucl.factory.actions

import android.net.Uri

/**
 * Implementations return the rewritten url, or throw when a required parameter is missing.
 */
interface UriActionEnricher {

    /**
     * Check that the internal [Uri] is valid and returns a valid enriched url
     * Throws [IllegalArgumentException] if a required parameter is missing
     */
    fun enrichAction(uri: Uri, value: String): String?
}
