package com.meltarix.portal.android.lib.authenticator

/**
 * Told how the move of the token encryption key into the Android key store ended.
 */
interface EncryptionKeyMigrationTrackingCallback {
    fun onMigrationSuccess()

    fun onMigrationFailure()
}
