/*
 * Handles a failed timeline reload after a copy or move by logging the error and also reporting it
 * as a handled crash under the same message.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber

private class CopyMoveReloadErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error while reloading timeline after copy or move")
        CrashInfo.submitHandledCrash("Error while reloading timeline after copy or move", throwable)
    }
}
