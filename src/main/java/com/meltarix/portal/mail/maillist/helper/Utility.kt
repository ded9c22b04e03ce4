/*
 * Static helpers for RFC 822 name checking, Base64 text conversion in UTF-8 and stripping double
 * quotes from string ends.
 */
package com.meltarix.portal.mail.maillist.helper

import java.util.Base64
import java.util.Objects
import java.util.regex.Pattern

object Utility {

    @JvmField
    // Constants based on RFC822.
    val ATOM: Pattern = Pattern.compile("^(?:[a-zA-Z0-9!#$%&'*+\\-/=?^_`{|}~]|\\s)+$")

    @JvmStatic
    fun base64Decode(body: String?): String? {
        if (body == null) return null

        // Hyphens and underscores become plus and slash, so URL-safe Base64 input also decodes.
        return String(
            Objects.requireNonNull(
                Base64.getMimeDecoder().decode(
                    body.replace('-', '+').replace('_', '/')
                )
            ), Charsets.UTF_8
        )
    }

    @JvmStatic
    fun base64Encode(body: String?): String? {
        if (body == null) return null
        if (body.isEmpty()) return ""

        // The MIME encoder breaks lines with CRLF, and one more CRLF ends the result; empty input
        // returns an empty string without it.
        return "${Base64.getMimeEncoder().encodeToString(body.toByteArray(Charsets.UTF_8))}\r\n"
    }

    @JvmStatic
    fun removeBeginningChars(string: String): String {
        var newString = string
        // Recursion removes every leading quote, one per call, so ""Bob becomes Bob.
        if (newString.startsWith("\"")) {
            newString = removeBeginningChars(newString.substring(1))
        }
        return newString
    }

    @JvmStatic
    fun removeTrailingChars(string: String): String {
        var newString = string
        if (newString.endsWith("\"")) {
            newString = removeTrailingChars(newString.substring(0, newString.length - 1))
        }
        return newString
    }
}
