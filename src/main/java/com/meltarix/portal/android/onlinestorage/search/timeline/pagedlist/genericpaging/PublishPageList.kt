/*
 * Success callback of a page load, run on the main thread. It resets the inconsistency counter
 * that LoadPageSubscriber raises, publishes the emitted clone with an EMPTY or DONE(false) state,
 * and frees the page's runningRequests entry.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.search.LoadingState

import timber.log.Timber

class PublishPageList<T> internal constructor(
  private val pageId: Int, private val source: PagedDataSource<T>
) : Function1<List<T>, Unit> {
  override fun invoke(list: List<T>) {
    source.networkResponseInconsistencyDetector.consecutiveInvalidationCounter = 0

    Timber.Forest.d("Publishing new list for page $pageId New list size: ${list.size} sourcePagedList.isEmpty() ${list.isEmpty()}")
    source.initialPageLoadingState.setValue(if (list.isEmpty()) LoadingState.EMPTY else LoadingState.DONE(false))
    source.pagedList.setValue(list)
    source.runningRequests.remove(pageId)
  }
}
