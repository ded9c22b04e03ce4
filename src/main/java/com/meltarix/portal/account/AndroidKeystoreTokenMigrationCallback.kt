/*
 * Logs the result of moving the token encryption key from Shared Preferences to the Key store.
 * Success is logged as info and failure as error. It keeps no state.
 */
package com.meltarix.portal.account

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.lib.authenticator.EncryptionKeyMigrationTrackingCallback

import timber.log.Timber

@StabilityInferred(parameters = 1)
class AndroidKeystoreTokenMigrationCallback : EncryptionKeyMigrationTrackingCallback {
    override fun onMigrationSuccess() {
        Timber.i("Migration of the token encryption key from Shared Preferences to the Key store successful")
    }

    override fun onMigrationFailure() {
        Timber.e("Migration of the token encryption key from Shared Preferences to the Key store failed")
    }
}
