/*
 * Turns a URL string into a UniversalLink and returns null when the URL is malformed, has no host,
 * or fails the host or path check; parseQueryParameters then splits the query into pairs.
 */
package com.meltarix.portal.android.mail.alertcenter.universal.link

import java.net.URI
import java.net.URISyntaxException

object UniversalLinkParser {
    // Accepts links whose host starts with "link" and whose path has exactly two segments (area/action).
    fun parse(url: String): UniversalLink? {
        return try {
            val uri = URI(url)
            val host: String? = uri.host ?: return null
            if (!host!!.startsWith("link")) {
                return null
            }
            val path: String = uri.path
            val domainAreaAndAction = path.removePrefix("/")
            // For example, "/upsell/showInAppPurchase" gives two parts, while "/a/b/c" or an empty
            // path is rejected.
            val parts = domainAreaAndAction.split("/")
            if (parts.size != 2) {
                return null
            }
            val queryParameters = parseQueryParameters(uri.query)
            UniversalLink(domainAreaAndAction, queryParameters)
        } catch (e: URISyntaxException) {
            null
        }
    }

    private fun parseQueryParameters(query: String?): Map<String, String> {
        if (query.isNullOrEmpty()) {
            return emptyMap()
        }
        return query.split("&")
            .filter { it.contains("=") }
            .associate {
                // Only the first '=' splits, so "a=b=c" maps a to "b=c", and a repeated key keeps
                // its last value.
                val (key, value) = it.split("=", limit = 2)
                key to value
            }
    }
}
