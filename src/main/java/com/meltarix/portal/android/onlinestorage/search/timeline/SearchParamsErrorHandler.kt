/*
 * Reports an error raised while observing changes to the timeline search parameters to crash
 * tracking as a handled crash.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo

private class SearchParamsErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        CrashInfo.submitHandledCrash(
            "Error while observing timeline search params changes",
            throwable,
        )
    }
}
