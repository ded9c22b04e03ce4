/*
 * Error callback for description update events: it logs the throwable at error level and reports
 * it to the crash tracker as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber

class UpdateDescriptionErrorHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "Error while observing update description Events")
        CrashInfo.submitHandledCrash("Error while update description Events", error)
    }
}
