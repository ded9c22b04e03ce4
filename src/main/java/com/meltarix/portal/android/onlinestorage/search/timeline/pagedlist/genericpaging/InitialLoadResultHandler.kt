package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.search.LoadingState

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Handles the result of initial loading.
 */
class InitialLoadResultHandler<T> internal constructor(
  private val source: PagedDataSource<T>,
  private val fromCache: Boolean
) : Function1<PagedDataSource.LoadInitialPageResult<T>, Unit> {
  /**
   * Runs on the main thread after each initial load that emitted a result.
   */
  override fun invoke(result: PagedDataSource.LoadInitialPageResult<T>) {
    source.mediaItemsCount.setValue(result.mediaItemsCount)
    val pagedList: List<T> = result.list
    if (result.publishInitialPageToUi) {
      Timber.Forest.d("Publishing new list for page 0. New list size: ${pagedList.size}")

      source.initialPageLoadingState.setValue(
        if (result.isStillLoading) LoadingState.LOADING(
          false
        ) else (if (pagedList.isEmpty()) LoadingState.EMPTY else LoadingState.DONE(
          fromCache
        ))
      )
      source.pagedList.setValue(pagedList)
    }
    source.runningRequests.remove(-1)

    // Each initial load subscribes to scrolls anew, and onCleared disposes the previous
    // subscription. A 50 ms debounce turns a fling into one load pass, and events are dropped
    // while the list has no pages.
    source.disposables.add(
      source.scrollEventsEmitter.subscribeOn(Schedulers.computation())
        .debounce(
          50L,
          TimeUnit.MILLISECONDS,
          Schedulers.computation()
        )
        .filter(FilterPredicate { event: Scroll ->
          !source.sourcePagedList.isEmpty()
        })
        .doOnNext(Consumer { event: Scroll ->
          onScrolledNextRange(event)
        })
        .subscribe({ }, { throwable: Throwable ->
          CrashInfo.submitHandledCrash(
            "Caught error during scrolling through list. Log this error and continue.", throwable
          )
        })
    )
  }

  /**
   * Loads the pages that became visible through the user's scroll.
   *
   * @param scrollEvent parameters from user scroll.
   */
  private fun onScrolledNextRange(scrollEvent: Scroll) {
    // A scroll event carries one position, the first visible item, so the range is its page.
    val firstVisibleItemPosition = scrollEvent.toPosition
    val lastVisibleItemPosition = scrollEvent.toPosition
    val startPageId =
      source.sourcePagedList.pageIdOf(firstVisibleItemPosition)
    val endPageId =
      source.sourcePagedList.pageIdOf(lastVisibleItemPosition)
    // Each page in the visible range that is not loaded cancels requests outside pageId..pageId+2
    // before loading. If pages 3 and 4 are visible, loading 3 keeps 3 to 5 running.
    for (pageId in startPageId..endPageId) {
      if (pageId >= 0) {
        if (!isPageLoaded(pageId)) {
          source.cancelOtherPageRequests(pageId)
          source.loadPage(pageId)
        }
      }
    }
  }

  /**
   * @param pageId page id to check.
   * @return true if the page is loaded from network or is being loaded.
   */
  private fun isPageLoaded(pageId: Int): Boolean {
    // Missing entries and placeholder pages count as not loaded.
    val isLoadedFromNw = source.sourcePagedList.storage[pageId]?.isLoadedFromNetwork == true
    val isLoadingId = source.runningRequests.containsKey(pageId)

    return isLoadedFromNw || isLoadingId
  }
}
