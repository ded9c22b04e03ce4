/*
 * Error callback of a page load, run on the main thread. It reports the throwable to crash
 * tracking as a handled crash and publishes it as the Error loading state.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.search.LoadingState

class PageLoadErrorHandler<T> internal constructor(
  private val pageId: Int,
  private val source: PagedDataSource<T>
) : Function1<Throwable, Unit> {
  override fun invoke(throwable: Throwable) {
    CrashInfo.submitHandledCrash("Error while loading page: $pageId", throwable)
    source.initialPageLoadingState.setValue(LoadingState.Error(throwable))
  }
}
