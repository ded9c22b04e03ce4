/*
 * Reads the bundled oauth2 raw resource and decrypts it into the OAuth2 credential JSON text.
 * provideCredentialJson streams the resource into a string and passes it to decrypt. decrypt
 * Base64-decodes the text and runs AES in CTR mode with a key and IV built from constant Base64
 * strings.
 */
package com.meltarix.portal.authentication.authenticator

import android.content.res.Resources
import android.util.Base64

import com.meltarix.portal.android.mail.authentication.R

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.apache.commons.io.IOUtils

import timber.log.Timber

/**
 * Decrypt OAuth2 credential json
 */
class OAuthCredentialStore {

    fun provideCredentialJson(resources: Resources): String = runCatching {
        resources.openRawResource(R.raw.oauth2).use { inputStream ->
            decrypt(IOUtils.toString(inputStream))
        }
    }.getOrElse {
        // Any failure in reading or decrypting is logged and returns an empty string instead of
        // throwing.
        Timber.e(it, "something bad happened while getting the credentials")
        ""
    }

    companion object {
        @JvmStatic
        fun decrypt(encrypted: String): String {
            val secretKey = SecretKeySpec(Base64.decode("PEBG8GAu8itU5BqfXYDr7k==", Base64.DEFAULT), "AES")
            val iv = IvParameterSpec(Base64.decode("S8q2IPP+9aYHumsZkoacYg==", Base64.DEFAULT))

            val cipher = Cipher.getInstance("AES/CTR/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv)

            // CTR mode uses no padding, so the decrypted bytes are as long as the decoded input
            // before they are read as UTF-8.
            return String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), Charsets.UTF_8)
        }
    }
}
