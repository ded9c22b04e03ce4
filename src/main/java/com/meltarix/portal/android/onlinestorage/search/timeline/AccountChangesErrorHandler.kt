/*
 * Reports an error raised while observing account changes to crash tracking as a handled crash,
 * without rethrowing it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

private class AccountChangesErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash("Error while observing account changes", throwable)
    }
}
