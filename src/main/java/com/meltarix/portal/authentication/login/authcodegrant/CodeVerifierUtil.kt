/*
 * Derives a PKCE code challenge by hashing the verifier's ISO-8859-1 bytes with SHA-256 and
 * encoding the 32-byte digest as URL-safe Base64 without padding, which yields 43 characters.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.util.Base64

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object CodeVerifierUtil {
    fun deriveCodeChallenge(codeVerifier: String): String {
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(codeVerifier.toByteArray(charset("ISO_8859_1")))
            val hash: ByteArray = digest.digest()
            return Base64.encodeToString(hash, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            throw UnsupportedOperationException("SHA 256 not supported cant derive codechallenge")
        } catch (e: UnsupportedEncodingException) {
            // very theorical
            throw RuntimeException("ISO-8859-1 encoding not supported", e)
        }
    }
}
