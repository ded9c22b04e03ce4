/*
 * Error callback for the search stream: logs the throwable and reports it as a handled crash under
 * a fixed label naming the search.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import timber.log.Timber

class SearchErrorCrashHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        Timber.e(p1, "Error while search")
        CrashInfo.submitHandledCrash("SearchViewModel.search() broken", p1)
    }
}
