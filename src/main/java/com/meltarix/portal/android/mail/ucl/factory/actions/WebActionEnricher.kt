/*
 * Returns the URI's non-empty url query parameter itself as the action and ignores the value. A
 * missing or empty parameter throws.
 */
package com.meltarix.portal.android.mail.ucl.factory.actions

import android.net.Uri

class WebActionEnricher : UriActionEnricher {

    override fun enrichAction(uri: Uri, value: String): String? =
        uri.getQueryParameter("url")
            ?.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("Url parameter is required for INTERNAL_WEB")
}
