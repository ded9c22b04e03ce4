package com.meltarix.portal.android.lib.authenticator

import android.content.Context
import android.util.Base64
import androidx.annotation.WorkerThread
import androidx.preference.PreferenceManager
import com.meltarix.portal.android.lib.authenticator.keymanager.EncryptionKeyManager
import com.meltarix.portal.android.lib.authenticator.keymanager.EncryptionKeyManager.KeySaveFailedException
import com.meltarix.portal.android.lib.authenticator.keymanager.KeyManager
import com.meltarix.portal.android.lib.authenticator.keymanager.KeystoreKeyManager
import timber.log.Timber
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.spec.IvParameterSpec

/**
 * Helps in encryption and decryption of strings.
 * Uses AES encryption algorithm which works for key length of 128/192/256 bits
 * "cipher" is not threadsafe, synchronization needed
 */
class EncryptHelper(keyManagerProvider: KeyManagerProvider) {

    private val cipher: Cipher by lazy { Cipher.getInstance("AES/CBC/PKCS7Padding") }

    private val synchronizer = Any()

    // Moves a key saved by the EncryptionKeyManager into Android's KeyStore when the migration can be verified
    private val keyManager: KeyManager by lazy {
        val keystoreKeyManager = KeystoreKeyManager()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(keyManagerProvider.context)
        val encryptionKeyManager = EncryptionKeyManager(sharedPreferences)
        if (encryptionKeyManager.getNumberOfSavedKeys() > 0) {
            try {
                keystoreKeyManager.setKey(encryptionKeyManager.getKey()!!)
                val keystoreKey = keystoreKeyManager.getKey()
                if (keystoreKey != null &&
                    KeyManagerProvider.keystoreMigrationIsSuccessful(keystoreKey, encryptionKeyManager.getKey()!!)
                ) {
                    val editor = sharedPreferences.edit()
                    editor.remove("key")
                    for (key in sharedPreferences.all.keys) {
                        if (key.startsWith("key_")) {
                            editor.remove(key)
                        }
                    }
                    editor.commit()
                    return@lazy keystoreKeyManager
                }
            } catch (e: Exception) {
                Timber.e(e, "Migration of private key to the system's KeyStore has failed")
            }
            return@lazy encryptionKeyManager
        }
        keystoreKeyManager
    }

    init {
        keyManager.getNumberOfSavedKeys()
    }

    /**
     * Decrypts the Bytes array when given the base64 format of string
     *
     * @param encryptedString the base64 string of Encrypted objects
     * @return decrypted object
     * @throws Exception exception in some scenarios
     */
    @WorkerThread
    @Throws(GeneralSecurityException::class, KeySaveFailedException::class, UnsupportedEncodingException::class)
    fun decryptBase64Unsafe(encryptedString: String): String {
        val decoded = Base64.decode(encryptedString, defaultFlags)
        return try {
            decryptUnsafe(decoded)
        } catch (e: Exception) {
            Timber.e(e, "decryptBase64Unsafe() has failed")
            when (e) {
                is IllegalBlockSizeException,
                is BadPaddingException,
                is InvalidKeyException,
                is InvalidAlgorithmParameterException,
                is KeySaveFailedException -> throw GeneralSecurityException(e)
                else -> {
                    throw e
                }
            }
        }
    }

    /**
     * Decrypts the Bytes array into String object
     *
     * @param encryptedMessage to be decrypted
     * @return decrypted object as String
     * @throws Exceptions in few scenarios
     */
    @WorkerThread
    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        UnsupportedEncodingException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        KeySaveFailedException::class
    )
    fun decryptUnsafe(encryptedMessage: ByteArray): String {
        synchronized(synchronizer) {
            cipher.init(Cipher.DECRYPT_MODE, keyManager.getKey(), ivspec)
            return String(cipher.doFinal(encryptedMessage), StandardCharsets.UTF_8)
        }
    }

    /**
     * Encrypt the string object into a base64 encoded string
     *
     * @param message
     * @return base64 encoded string or null if input message is null
     * @throws Exception
     */
    @WorkerThread
    @Throws(GeneralSecurityException::class, KeySaveFailedException::class, UnsupportedEncodingException::class)
    fun encryptBase64Unsafe(message: String?): String? {
        if (message != null) {
            try {
                return Base64.encodeToString(encryptUnsafe(message), defaultFlags)
            } catch (e: Exception) {
                Timber.e(e, "encryptBase64Unsafe() has failed")
                when (e) {
                    is IllegalBlockSizeException,
                    is BadPaddingException,
                    is InvalidKeyException,
                    is InvalidAlgorithmParameterException,
                    is KeySaveFailedException -> throw GeneralSecurityException(e)
                    else -> {
                        throw e
                    }
                }
            }
        }
        return null
    }

    /**
     * Encrypts the string object into a byte array
     *
     * @param message
     * @return byte array with encrypted message
     * @throws Exception in some scenarios
     */
    @WorkerThread
    @Throws(
        UnsupportedEncodingException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        KeySaveFailedException::class
    )
    fun encryptUnsafe(message: String): ByteArray {
        synchronized(synchronizer) {
            cipher.init(Cipher.ENCRYPT_MODE, keyManager.getKey(), ivspec)
            return cipher.doFinal(message.toByteArray(StandardCharsets.UTF_8))
        }
    }

    companion object {
        private const val defaultFlags = Base64.DEFAULT

        @Volatile
        private var INSTANCE: EncryptHelper? = null

        fun getInstance(
            context: Context,
            keyManagerProvider: KeyManagerProvider = KeyManagerProvider(context)
        ): EncryptHelper {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: EncryptHelper(keyManagerProvider).also { INSTANCE = it }
            }
        }
    }

    // IV's length is set to 16 bytes as expected by the algorithm
    private val ivspec = IvParameterSpec(ByteArray(16))
}
