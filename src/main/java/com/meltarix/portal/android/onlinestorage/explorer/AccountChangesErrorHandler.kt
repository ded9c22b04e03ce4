/*
 * Logs any error from the account-change flow and reports it as a handled crash under the same
 * message, without rethrowing it.
 */
package com.meltarix.portal.android.onlinestorage.explorer

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class AccountChangesErrorHandler {
    operator fun invoke(e: FlowCollector<*>, throwable: Throwable) {
        Timber.e(throwable, "Error while account changes")
        CrashInfo.submitHandledCrash("Error while account changes", throwable)
    }
}
