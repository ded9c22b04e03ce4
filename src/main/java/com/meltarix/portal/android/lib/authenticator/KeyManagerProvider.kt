/*
 * Checks that a key copied into Android's KeyStore behaves like the key it came from. It encrypts
 * a fixed test string with the older key and decrypts it with the KeyStore key, reporting whether
 * the text survives the round trip.
 */
package com.meltarix.portal.android.lib.authenticator

import android.content.Context
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class KeyManagerProvider(val context: Context) {

    companion object {
        /**
         * @return true if the keys have been migrated successfully from the EncryptionKeyManager to the new
         * Android's KeyStore system
         */
        @JvmStatic
        fun keystoreMigrationIsSuccessful(keystoreKey: SecretKey, encryptionKeyManagerKey: SecretKey): Boolean {
            try {
                val legacyEncryptionCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                val keystoreCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

                // No IV is passed here, so the cipher creates its own; the decrypting cipher
                // reuses it through legacyEncryptionCipher.iv.
                legacyEncryptionCipher.init(Cipher.ENCRYPT_MODE, encryptionKeyManagerKey)

                val testString = "Plain Text 392#235#\$^&%*#\$%"

                val encryptedByEncryptionKeyManager = legacyEncryptionCipher.doFinal(
                    testString.toByteArray(StandardCharsets.UTF_8))

                keystoreCipher.init(Cipher.DECRYPT_MODE, keystoreKey, IvParameterSpec(legacyEncryptionCipher.iv))

                val plainTextMessage = String(keystoreCipher.doFinal(encryptedByEncryptionKeyManager),
                    StandardCharsets.UTF_8)

                // Any exception, such as the KeyStore key being rejected or a padding error from a
                // mismatched key, is caught below and yields false.
                return (plainTextMessage == testString)
            } catch (e: Exception) {
                return false
            }
        }
    }
}
