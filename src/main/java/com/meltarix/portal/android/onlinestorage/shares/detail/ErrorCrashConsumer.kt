/*
 * Reports each throwable passed to it as a handled crash through CrashInfo.
 */
package com.meltarix.portal.android.onlinestorage.shares.detail

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

class ErrorCrashConsumer : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(throwable)
    }
}
