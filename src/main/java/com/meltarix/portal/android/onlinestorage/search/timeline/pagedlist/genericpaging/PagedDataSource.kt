/*
 * Abstract paging source: subclasses supply loadInitial and loadRange, and this class runs them as
 * RxJava requests on the io scheduler, delivering results on the main thread and publishing them
 * through LiveData. initialize starts either a preview followed by the initial load, or the
 * initial load directly. The initial result handler then listens to scrollEventsEmitter and calls
 * loadPage for pages that come into view. Requests are tracked in runningRequests by page id,
 * failures are kept for retryLastFailedPages, and invalidate clears state through onCleared before
 * starting again.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import androidx.lifecycle.MutableLiveData

import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineItem
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.InterruptedIOException
import java.text.ParseException
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

import timber.log.Timber

abstract class PagedDataSource<T>(
  val networkResponseInconsistencyDetector: NetworkResponseInconsistencyDetector,
  isPlaceholder: (T) -> Boolean,
) {

  val mediaItemsCount: MutableLiveData<Int?> = MutableLiveData<Int?>()

  val pagedList: MutableLiveData<List<T>> = MutableLiveData<List<T>>()

  val initialPageLoadingState: MutableLiveData<LoadingState> =
    MutableLiveData<LoadingState>(LoadingState.LOADING(false))

  /**
   * Working list that background page loads write into; a full initial load replaces it, and only
   * clones of it are published.
   */
  var sourcePagedList: PagedList<T> = PagedList(0)

  /**
   * In-flight requests keyed by page id, with -1 for the initial load; entries are also added from
   * background threads, as when InitialLoadSubscriber calls loadPage.
   */
  val runningRequests: ConcurrentHashMap<Int, Disposable> = ConcurrentHashMap<Int, Disposable>()

  val scrollEventsEmitter: PublishProcessor<Scroll> =
    PublishProcessor.create<Scroll>()

  /**
   * Keeps only the two most recent failed page ids (-1 for the initial page), so a third failure
   * evicts the oldest.
   */
  val lastFailedPages: MutableCollection<Int> =
    Queues.synchronizedQueue<Int>(EvictingQueue.create<Int>(2))

  abstract val isInitialLoadDone: Boolean

  open val isInitialLoadOfflineOnly: Boolean
    get() = false

  open val ignoreNetworkConnectionErrors: Boolean
    get() = false

  /**
   * Page reloaded after a local or reused initial load; onCleared resets it to 0 only when asked.
   */
  var lastSeenPageId: Int = 0

  /**
   * Passed to loadRange. LoadPageSubscriber sets it after repeated timeline changes, and
   * invalidate clears it only when asked.
   */
  var ignoreTimelineInconsistency: Boolean = false

  var timelineHasChangedExceptionCounter: Int = 0

  val disposables = CompositeDisposable()

  abstract val legendState: MutableLiveData<LegendState>

  /**
   * Initializes paging data. Fetches first page of data.
   */
  @Suppress("UNCHECKED_CAST")
  fun initialize(
    isFullHardRefreshNeeded: Boolean,
    initializeFromNetworkOnly: Boolean,
    showPreview: Boolean
  ) {
    // With a hard refresh, the preview is published first and PublishPreInitialList then starts
    // the initial load with fromCache true; the other two flags are read only on the direct path.
    if (isFullHardRefreshNeeded) {
      disposables.add(
        Single.fromCallable(Callable {
          loadPreview(0) as List<T>
        })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(PublishPreInitialList<T>(this)::invoke, { throwable: Throwable ->
            Timber.Forest.e(throwable, "Error while loading pre-initial page")
          })
      )
    } else {
      loadInitialPage(initializeFromNetworkOnly, showPreview)
    }
  }

  open fun invalidate(
    resetSyncPoint: Boolean,
    initializeFromNetworkOnly: Boolean,
    resetLastSeenPageId: Boolean,
    resetIgnoreTimelineInconsistency: Boolean,
    showPreview: Boolean
  ) {
    Timber.Forest.d(
      "invalidate(resetSyncPoint: "
          + resetSyncPoint + ", initializeFromNetworkOnly: "
          + initializeFromNetworkOnly + ", resetLastSeenPageId: " + resetLastSeenPageId
          + ", resetIgnoreTimelineInconsistency: " + resetIgnoreTimelineInconsistency + ", showPreview: " + showPreview + ")"
    )

    // Clearing comes first, so disposing every request and the old scroll subscription cannot
    // cancel the new initial load. showPreview serves as both clearSourcePages and the
    // hard-refresh flag.
    onCleared(resetLastSeenPageId, showPreview)
    initialize(showPreview, initializeFromNetworkOnly, resetSyncPoint && initializeFromNetworkOnly)
    if (resetIgnoreTimelineInconsistency) {
      ignoreTimelineInconsistency = false
    }
  }

  /**
   * Reloads the data without resetting the last seen page and without showing previews.
   */
  fun invalidateSoft() {
    // Trace: onCleared(false, false) keeps the pages but marks them not loaded. Then
    // loadInitialPage(true, true) starts and ignoreTimelineInconsistency goes back to false.
    invalidate(true, true, false, true, false)
  }

  fun loadPage(pageId: Int) {
    Timber.Forest.d("Loading page with Id: $pageId")
    // Each page holds 300 items
    val offset = pageId * 300
    // Page 2, for example, starts at offset 600. A result goes to PublishPageList, errors to
    // PageLoadErrorHandler, and empty completion to PageLoadCompletedWithoutPublish.
    val page = Maybe.create(LoadPageSubscriber<T>(this, offset, pageId))
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        PublishPageList<T>(pageId, this)::invoke,
        PageLoadErrorHandler<T>(pageId, this)::invoke,
        PageLoadCompletedWithoutPublish<T>(pageId, this)
      )

    // Registered so that cancelOtherPageRequests and onCleared can dispose it; the success and
    // empty-completion callbacks remove the entry.
    runningRequests.put(pageId, page)
  }

  open fun updateSearchParams(searchParams: TimelineSearchParams) {}

  open fun loadPreview(startIndex: Int): List<TimelineItem> {
    return emptyList()
  }

  /**
   * Creates a PagedList from the occupied pages of the initial load; for a network result
   * the remaining pages are filled with its placeholder pages.
   *
   * @param initialLoad contains totalCount, items of all occupied pages and source,
   * from which data is taken.
   * @return PagedList constructed from [InitialLoad].
   */
  fun createPagedListWithFirstPageLoaded(initialLoad: InitialLoad<T>): PagedList<T> {
    val result = PagedList<T>(initialLoad.totalCount)

    // With totalCount 0, the result stays empty and initialLoad.pages is ignored.
    if (initialLoad.totalCount > 0) {
      for ((pageIndex, pageMediaItems) in initialLoad.pages.withIndex()) {
        // Pages count as loaded from network only for a NetworkResult, so local pages are fetched
        // again when scrolled to.
        result.setPage(pageIndex, pageMediaItems, initialLoad is InitialLoad.NetworkResult)
      }

      if (initialLoad is InitialLoad.NetworkResult) {
        val placeholderPages = initialLoad.placeholderPages
        // Pages from index 1 on are set again from placeholderPages and marked not loaded, so the
        // scroll handler fetches them; an empty placeholder list leaves them as set above.
        for (i in 1..<result.numberOfPages) {
          if (!placeholderPages.isEmpty()) {
            result.setPage(i, placeholderPages[i], false)
          }
        }
      }
    }
    return result
  }

  /**
   * Clears all subscriptions and disposes all requests from network.
   */
  fun onCleared(resetLastSeenPageId: Boolean, clearSourcePages: Boolean) {
    // Cancel all registered disposables
    disposables.clear()

    // Cancel all running network calls
    cancelOtherPageRequests(-2)
    lastFailedPages.clear()
    if (resetLastSeenPageId) {
      lastSeenPageId = 0
    }

    // Clear all current pages or mark them as not loaded from network
    val pagedList = sourcePagedList
    // Keeping the pages but marking them not loaded lets the UI keep showing items while scrolling
    // triggers fresh loads.
    if (clearSourcePages) {
      pagedList.clear()
    } else {
      for (page in pagedList.storage.entries) {
        page.value.isLoadedFromNetwork = false
      }
    }
  }

  /**
   * For example, pageIdToSkip 4 keeps requests 4, 5 and 6, and disposes and removes every other
   * entry, including the -1 initial request.
   */
  fun cancelOtherPageRequests(pageIdToSkip: Int) {
    val si = runningRequests.entries.iterator()
    while (si.hasNext()) {
      val runningRequestEntry = si.next()
      val key = runningRequestEntry.key
      val item = runningRequestEntry.value
      // -2 cancels every request; otherwise the given page and the two after it keep running
      if (
        pageIdToSkip == -2 ||
        !(pageIdToSkip <= key && key < pageIdToSkip + 3)
      ) {
        if (!item.isDisposed()) {
          Timber.Forest.d("Disposing page: $pageIdToSkip")
          item.dispose()
        }
        si.remove()
      }
    }
  }

  fun loadInitialPage(
    ignoreAccountCheck: Boolean = false,
    showLocalPreview: Boolean = false,
    fromCache: Boolean = false
  ) {
    val disposable = Maybe.create(
      InitialLoadSubscriber<T>(
        this,
        ignoreAccountCheck,
        showLocalPreview,
      )
    )
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        InitialLoadResultHandler<T>(this, fromCache)::invoke,
        { throwable: Throwable ->
          CrashInfo.submitHandledCrash(
            "Publishing pre-initial page failed", throwable
          )
        },
        InitialPageCompletedWithoutPublish<T>(this)
      )

    // The initial page request is kept under the id -1
    runningRequests.put(-1, disposable)
  }

  @Throws(SmartDriveException::class, InterruptedIOException::class, ParseException::class)
  abstract fun loadInitial(): InitialLoad<T>

  @Throws(
    SmartDriveException::class,
    InterruptedIOException::class,
    TimelineHasChangedException::class,
    ParseException::class
  )
  /**
   * Loads the page starting at offset. It may return NoDataChange, or throw
   * TimelineHasChangedException, which LoadPageSubscriber answers with an invalidate.
   */
  abstract fun loadRange(offset: Int, ignoreNetworkResponseInconsistency: Boolean): PageLoad<T>

  /**
   * Retry loading pages that were failed.
   */
  fun retryLastFailedPages() {
    // The queue is copied and cleared first, so failures of the new requests are recorded for the
    // next retry.
    val retryCopy = ArrayList<Int>(lastFailedPages)
    lastFailedPages.clear()
    for (pageId in retryCopy) {
      if (pageId != -1) {
        loadPage(pageId)
      } else {
        loadInitialPage()
      }
    }
  }

  /**
   * publishInitialPageToUi decides whether InitialLoadResultHandler sets the list and state;
   * isStillLoading turns that state into LOADING(false) instead of EMPTY or DONE.
   */
  data class LoadInitialPageResult<T>(
    val list: List<T>,
    val publishInitialPageToUi: Boolean,
    val isStillLoading: Boolean,
    val mediaItemsCount: Int
  )
}
