package com.meltarix.portal.android.lib.authenticator.keymanager

import javax.crypto.SecretKey

/**
 * Holds the secret key that EncryptHelper encrypts and decrypts with.
 */
interface KeyManager {
    @Throws(EncryptionKeyManager.KeySaveFailedException::class)
    fun getKey(): SecretKey?

    fun getNumberOfSavedKeys(): Int
}
