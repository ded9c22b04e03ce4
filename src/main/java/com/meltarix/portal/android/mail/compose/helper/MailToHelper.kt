/*
 * Parses a mailto: string into a map of lowercased header names and decoded values, and writes
 * such a map back out as a query-only mailto: string. parse fills the map from the query first,
 * then puts the part before '?' in front of the "to" header; the getters just read the map.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.net.Uri
import android.text.TextUtils

import androidx.core.net.toUri

class MailToHelper {
    /**
     * parse lowercases the keys. A null value marks a query pair that had no '='.
     */
    internal val mHeaders = mutableMapOf<String, String?>()

    val to: String? get() = mHeaders["to"]
    val cc: String? get() = mHeaders["cc"]
    val bcc: String? get() = mHeaders["bcc"]
    val subject: String? get() = mHeaders["subject"]
    val body: String? get() = mHeaders["body"]

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("mailto:?")
        for ((key, value) in mHeaders) {
            sb.append(Uri.encode(key))
            sb.append('=')
            sb.append(Uri.encode(value ?: ""))
            sb.append('&')
        }
        return sb.toString()
    }

    class ParseException(detailMessage: String?) : RuntimeException(detailMessage)

    companion object {
        @Throws(ParseException::class)
        fun parse(url: String?): MailToHelper {
            if (url == null) {
                throw ParseException("Null url provided")
            }
            if (!url.startsWith("mailto:") || url.startsWith("mailto:/")) {
                throw ParseException("Not a mailto scheme")
            }
            val uri = url.toUri()

            val helper = MailToHelper()

            val query = uri.encodedQuery
            val queryHeaders = mutableMapOf<String, String?>()

            if (query != null) {
                // Only trailing empty pieces are dropped, so "cc=a&&" gives ["cc=a"].
                val queryTokens = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }
                for (queryToken in queryTokens) {
                    // Limit 2 keeps any later '=' in the value: "body=a=b" gives body "a=b".
                    val tokens = queryToken.split("=".toRegex(), 2).toTypedArray()
                    if (tokens.isNotEmpty()) {
                        val header = Uri.decode(tokens[0]).lowercase()
                        // The value is decoded once, so "%2540" ends up as "%40". A missing '='
                        // stores the header with a null value.
                        val hvalue = if (tokens.size > 1) Uri.decode(tokens[1]) else null
                        queryHeaders[header] = hvalue
                    }
                }
            }
            helper.mHeaders.putAll(queryHeaders)

            var path = uri.schemeSpecificPart

            // schemeSpecificPart is decoded and still holds the query, so it is cut at the first
            // '?'.
            val index = path.indexOf('?', 0)
            if (index > -1) {
                path = path.substring(0, index)
            }

            if (!TextUtils.isEmpty(path)) {
                var recipient = helper.mHeaders["to"]
                recipient =
                    if (recipient != null) {
                        "$path, $recipient"
                    } else {
                        path
                    }
                helper.mHeaders["to"] = recipient
            }

            return helper
        }
    }
}
