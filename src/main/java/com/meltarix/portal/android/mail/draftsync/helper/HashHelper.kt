/*
 * Hashes a string's default UTF-8 bytes with SHA-1 and renders the 20-byte digest as 40 uppercase
 * hex characters.
 */
package com.meltarix.portal.android.mail.draftsync.helper

import java.security.MessageDigest

private const val HEX_CHARS = "0123456789ABCDEF"

/**
 * Generates a hash, using SHA-1
 */
fun hashStringWithSHA1(input: String): String {
    val messageDigest = MessageDigest.getInstance("SHA-1")

    val bytes = messageDigest.digest(input.toByteArray())
    val result = StringBuilder(bytes.size * 2)

    bytes.forEach {
        val i = it.toInt()
        // Infix calls bind left to right, so this is (i shr 4) and 0x0f; byte 0xAB gives i = -85,
        // shr 4 gives -6, masked to 10, so 'A'.
        result.append(HEX_CHARS[i shr 4 and 0x0f])
        result.append(HEX_CHARS[i and 0x0f])
    }

    return result.toString()
}
