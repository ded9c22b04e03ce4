/*
 * Keeps one AES key under a fixed alias in the Android KeyStore, creating it on demand and letting
 * callers replace it with an imported key. The KeyStore is obtained lazily and loaded before each
 * access. getKey counts entries first and generates a key when the store is empty or the alias
 * holds no secret entry. Errors while counting or fetching are logged and turned into -1 or null,
 * while setKey logs and rethrows.
 */
package com.meltarix.portal.android.lib.authenticator.keymanager

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProtection
import timber.log.Timber
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

internal class KeystoreKeyManager : KeyManager {

    /**
     * Created on first use; it still needs load(null) before reading or writing, which each method
     * here does first.
     */
    private val keyStore: KeyStore by lazy {
        KeyStore.getInstance(ANDROID_KEY_STORE)
    }

    /**
     * Generates a new AES key for encryption using Android's KeyStore
     * Any existing key will be replaced
     */
    @Synchronized
    @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class, InvalidAlgorithmParameterException::class)
    private fun generateKey(): SecretKey {
        // Generating through the AndroidKeyStore provider stores the new key under ALIAS,
        // replacing any entry with that alias.
        val keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM_AES, ANDROID_KEY_STORE)

        val keyGenParameterSpec = KeyGenParameterSpec.Builder(ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).apply {
            setKeySize(256)
            // Allows encryption with a caller-supplied IV, which the KeyStore otherwise refuses
            // for this key.
            setRandomizedEncryptionRequired(false)
            // The key only works with CBC and PKCS7 padding, matching the AES/CBC/PKCS7Padding
            // transformation used with it.
            setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        }.build()

        keyGenerator.init(keyGenParameterSpec)

        return keyGenerator.generateKey()
    }

    /**
     * @return The number of saved keys, returns -1 if an exception was thrown
     */
    override fun getNumberOfSavedKeys(): Int {
        try {
            keyStore.load(null)
            // size() counts every entry the store holds for this app, not only ALIAS, so a nonzero
            // count does not prove the alias exists.
            return keyStore.size()
        } catch (e: KeyStoreException) {
            Timber.e(e.message, "Error fetching the number of keys in keystore...")
        } catch (e: CertificateException) {
            Timber.e(e.message, "Error fetching the number of keys in keystore...")
        } catch (e: IOException) {
            Timber.e(e.message, "Error fetching the number of keys in keystore...")
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e.message, "Error fetching the number of keys in keystore...")
        }

        // -1 is not above 0, so getKey treats a failed count like an empty store and generates a
        // key.
        return -1
    }

    /**
     * Gets the key from Android's keyStore, generating a new one if none is saved
     * @return returns null if an exception was thrown
     */
    @Synchronized
    override fun getKey(): SecretKey? {
        try {
            // Example: a count of 0 or -1 goes straight to generateKey; a count of 2 with nothing
            // under ALIAS reaches generateKey through the elvis below.
            return if (getNumberOfSavedKeys() > 0) {
                keyStore.load(null)

                // The safe cast yields null when the entry is missing or is not a secret key
                // entry, instead of throwing.
                val secretKeyEntry = keyStore.getEntry(ALIAS, null) as? KeyStore.SecretKeyEntry

                secretKeyEntry?.secretKey ?: generateKey()
            } else {
                generateKey()
            }
        } catch (e: CertificateException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        } catch (e: IOException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        } catch (e: KeyStoreException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        } catch (e: UnrecoverableEntryException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        } catch (e: NoSuchProviderException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        } catch (e: InvalidAlgorithmParameterException) {
            Timber.e(e.message, "Unrecoverable exception when getting key from KeyStore")
        }

        // Null is returned for every caught error, including failures inside generateKey.
        return null
    }

    /**
     * Sets a key entry in the KeyStore, replacing the previous key
     * @param key The key to insert
     */
    @Synchronized
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class, CertificateException::class)
    fun setKey(key: SecretKey) {
        try {
            keyStore.load(null)

            // Importing under the same alias overwrites the existing entry; the protection mirrors
            // generateKey's CBC, PKCS7 and non-randomized settings so the imported key is used the
            // same way.
            keyStore.setEntry(
                ALIAS,
                KeyStore.SecretKeyEntry(key),
                KeyProtection.Builder(KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT).apply {
                    setRandomizedEncryptionRequired(false)
                    setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                }.build()
            )
        } catch (e: CertificateException) {
            // Each failure is logged and rethrown unchanged, so callers see the original exception
            // type.
            Timber.e(e, "Error setting private key in the KeyStore")
            throw e
        } catch (e: IOException) {
            Timber.e(e, "Error setting private key in the KeyStore")
            throw e
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "Error setting private key in the KeyStore")
            throw e
        } catch (e: KeyStoreException) {
            Timber.e(e, "Error setting private key in the KeyStore")
            throw e
        }
    }

    companion object {
        private const val ALIAS = "mail_key_alias"
        private const val ANDROID_KEY_STORE = "AndroidKeyStore"
        private const val KEY_ALGORITHM_AES = "AES"
    }
}
