/*
 * Reports a failure while deciding whether a timeline search spotlight should be shown to crash
 * tracking as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

private class SpotlightErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(
            "Failed decide weather show timeline search spotlight",
            throwable,
        )
    }
}
