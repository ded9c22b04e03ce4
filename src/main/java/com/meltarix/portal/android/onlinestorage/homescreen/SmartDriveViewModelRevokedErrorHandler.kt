/*
 * Logs a warning with the throwable when observing the storage-permission-revoked event fails; the
 * error is not rethrown.
 */
package com.meltarix.portal.android.onlinestorage.homescreen

import timber.log.Timber

class SmartDriveViewModelRevokedErrorHandler {
    suspend operator fun invoke(e: Throwable) {
        Timber.w(e, "Failed to observe storage permission revoked event.")
    }
}
