/*
 * Keeps a list of items split into fixed-size pages, which are loaded on io threads and published
 * to observers on the main thread. initialize first loads page 0 through the subclass's
 * loadInitial, which also sizes the list and fills later pages with placeholders, and then listens
 * to scroll events. Each debounced scroll loads a window of pages starting at the scrolled-to page
 * and cancels in-flight requests outside that window. Every finished load writes into the hidden
 * source list and publishes the result of clone() on it. In-flight requests are tracked by page
 * id, and pages that failed with a SmartDriveException are kept for retryLastFailedPages.
 */
package com.meltarix.portal.android.onlinestorage.search.stabletimeline.pagedlist.genericpaging

import androidx.lifecycle.MutableLiveData

import com.google.common.collect.EvictingQueue
import com.google.common.collect.Queues
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.utils.Predicate

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.io.InterruptedIOException
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import timber.log.Timber

abstract class PagedDataSource<T>(
    private val pageSize: Int,
    private val concurrentPageLoadThreshold: Int,
    private val scrollbarReactionIntervalMillis: Int,
    private val isPlaceholderPredicate: Predicate<T>
) {

    /**
     * List of pages to be rendered
     */
    val pagedList = MutableLiveData<List<T>>()

    /**
     * Used to expose the paging state
     */
    val initialPageLoadingState = MutableLiveData<LoadingState>()

    /**
     * list that holds the actual data of the pages, hidden from the view rendering
     */
    private var sourcePagedList: PagedList<T> = PagedList(0, pageSize, isPlaceholderPredicate)

    /**
     * map of pages being loaded, correspondent to the page id on PagedList
     */
    private val runningRequests: ConcurrentHashMap<Int, Disposable> = ConcurrentHashMap()

    /**
     * Propagates Scroll Events After they happened
     */
    private val scrollEventsEmitter: PublishProcessor<Scroll> = PublishProcessor.create()

    /**
     * Queue that holds the pageIds of failed loads, capped to last 2
     */
    private var lastFailedPages: Queue<Int> = Queues.synchronizedQueue(EvictingQueue.create(2))

    /**
     * Holds only the scroll-event subscription; page loads are tracked and cancelled through
     * runningRequests instead.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    fun initialize() {
        // Page 0 loads asynchronously. Until it finishes, the source list has size 0, so scroll
        // events that arrive earlier are dropped by the size filter.
        loadInitialPage()
        loadPagesBasedOnScrollEvents()
    }

    /**
     * reads the scroll events and calculates which pages needs to be loaded
     **/
    private fun loadPagesBasedOnScrollEvents() {
        // Events are debounced by scrollbarReactionIntervalMillis, so only the last position of a
        // burst is handled. Positions of 0 or at or beyond the list size are dropped.
        disposables.add(
            scrollEventsEmitter.subscribeOn(Schedulers.computation())
                .debounce(scrollbarReactionIntervalMillis.toLong(), TimeUnit.MILLISECONDS)
                .filter { scroll -> scroll.toPosition < sourcePagedList.size() && scroll.toPosition > 0 }
                .doOnNext { scroll ->
                    val pageToLoadId = sourcePagedList.getPageId(scroll.toPosition)
                    loadPagesIfNeeded(pageToLoadId)
                    // Runs after the loads are started. The new requests lie inside the window
                    // from pageId up to pageId plus the threshold and are kept, while older ones
                    // outside it are disposed.
                    cancelOtherPageRequests(pageToLoadId)
                }.subscribe(
                    { scroll -> Timber.d("Received a scroll event at position: ${scroll.toPosition}") },
                    { e ->
                        Timber.e(e, "Error while observing scroll Events")
                        CrashInfo.submitHandledCrash(e, "Error while observing scroll Events")
                    }
                )
        )
    }

    /**
     * Given pageId, checks if the next @concurrentPageLoadThreshold pages should be loaded and loads them if needed
     * @param pageId Page Id of the page where the user is currently positioned at
     */
    private fun loadPagesIfNeeded(pageId: Int) {
        (pageId until concurrentPageLoadThreshold + pageId).forEach { nextPageId ->
            if (shouldLoadPage(nextPageId)) {
                // With pageId 2 and a threshold of 3, pages 2, 3 and 4 are checked, and only those
                // not yet set and not in flight are requested.
                loadPage(nextPageId)
            }
        }
    }

    private fun shouldLoadPage(pageId: Int): Boolean {
        // Skips page ids past the last page, pages with a request in flight and pages already set,
        // so repeated scroll events start no duplicate loads.
        return pageId < sourcePagedList.getNumberOfPages()
            && !runningRequests.containsKey(pageId)
            && !sourcePagedList.isPageSet(pageId)
    }

    private fun cancelRequests() {
        // -1 matches every entry in cancelOtherPageRequests, so all in-flight requests are
        // disposed.
        cancelOtherPageRequests(-1)
    }

    private fun cancelOtherPageRequests(pageId: Int) {
        val iterator = runningRequests.entries.iterator()
        while (iterator.hasNext()) {
            val (pageToLoadId, request) = iterator.next()
            // With pageId 2 and threshold 3, entries for pages 0, 1 and 5 are cancelled and pages
            // 2 to 4 are kept.
            if (pageId == -1 || pageToLoadId < pageId || pageToLoadId >= concurrentPageLoadThreshold + pageId) {
                if (request.isDisposed.not()) request.dispose()
                // Removing the entry lets shouldLoadPage request the cancelled page again on a
                // later scroll.
                iterator.remove()
            }
        }
    }

    private fun loadInitialPage() {
        val disposable = Single.fromCallable {
            try {
                initialPageLoadingState.postValue(LoadingState.LOADING())
                // Replaces the whole source list, since loadInitial also decides the total count
                // and the placeholder pages.
                sourcePagedList = createPagedListWithFirstPageLoaded(loadInitial(0, pageSize))
                if (sourcePagedList.isEmpty()) {
                    initialPageLoadingState.postValue(LoadingState.EMPTY)
                } else {
                    initialPageLoadingState.postValue(LoadingState.DONE())
                }
            } catch (e: SmartDriveException) {
                // Page 0 is recorded so that retryLastFailedPages reruns the full initial load
                // instead of loadPage.
                lastFailedPages.add(0)
                initialPageLoadingState.postValue(LoadingState.Error(e))
            } catch (e: InterruptedIOException) {
                // An interruption is only logged; the unchanged list is still cloned and
                // published.
                Timber.d(e, "Initial page loading interrupted")
            }
        }
            .map { sourcePagedList.clone() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Publishing new list for page 0")
                    pagedList.value = it
                    // Clears page 0's entry so it no longer counts as in flight.
                    runningRequests.remove(0)
                },
                { e ->
                    Timber.e(e, "Error while loading initial page")
                    CrashInfo.submitHandledCrash(e, "Error while loading initial page")
                }
            )

        // Registered so that cancelRequests can dispose the initial load and shouldLoadPage skips
        // page 0 while it runs.
        runningRequests[0] = disposable
    }

    private fun createPagedListWithFirstPageLoaded(initialLoad: InitialLoadResult<T>): PagedList<T> {
        val initialPagedList = PagedList<T>(initialLoad.totalCount, pageSize, isPlaceholderPredicate)
        // With a total count of 0 the list stays empty, which loadInitialPage reports as EMPTY.
        if (initialLoad.totalCount > 0) {
            initialPagedList.setPage(0, initialLoad.list)
            if (!initialLoad.placeholderPages.isEmpty()) {
                // Index 0 of placeholderPages is skipped because the real first page fills it.
                // placeholderPages needs an entry for every later page id.
                for (i in 1 until initialPagedList.getNumberOfPages()) {
                    initialPagedList.setPage(i, initialLoad.placeholderPages[i])
                }
            }
        }
        return initialPagedList
    }

    private fun loadPage(pageId: Int) {
        Timber.d("Loading page with Id: $pageId")
        // Absolute position of the page's first item: page 2 with a page size of 300 starts at
        // 600.
        val pageStart = pageSize * pageId
        val disposable = Single.fromCallable {
            try {
                sourcePagedList.setPage(pageId, loadRange(pageStart, pageSize))
                // Any successful page load clears the recorded failures of all pages, not only
                // this one.
                lastFailedPages.clear()
            } catch (e: Exception) {
                // A SmartDriveException queues the page for retry and an interruption is only
                // logged, and both still publish the list. Any other exception goes to the error
                // callback below.
                when (e) {
                    is SmartDriveException -> lastFailedPages.add(pageId)
                    is InterruptedIOException -> Timber.i("Interrupted page {$pageId} loading")
                    else -> throw e
                }
            }
        }
            .map { sourcePagedList.clone() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("Publishing new list for page $pageId")
                    pagedList.value = it
                    runningRequests.remove(pageId)
                },
                { e ->
                    Timber.e(e, "Error while loading page: $pageId")
                    CrashInfo.submitHandledCrash(e, "Error while loading page: $pageId")
                    // Freed on error too, so a later scroll can request the page again.
                    runningRequests.remove(pageId)
                }
            )

        runningRequests[pageId] = disposable
    }

    fun onListScrolled(toPosition: Int, scrollSpeed: Int) {
        // Feeds the scroll pipeline subscribed in initialize; events offered without that
        // subscription are not handled.
        scrollEventsEmitter.offer(Scroll(toPosition, scrollSpeed))
    }

    fun retryLastFailedPages() {
        // Copies and then clears the queue, so pages that fail again during the retry are recorded
        // afresh. At most two pages are retried, because the queue keeps only the last two.
        val failedPages = lastFailedPages.toMutableList()
        lastFailedPages.clear()
        failedPages.forEach { failedPage ->
            if (failedPage != 0) {
                loadPage(failedPage)
            } else {
                loadInitialPage()
            }
        }
    }

    fun invalidate() {
        // Clears all subscriptions, requests and data, then starts over from page 0 with a fresh
        // scroll subscription.
        onCleared()
        initialize()
    }

    /**
     * Disposes the scroll subscription, cancels every in-flight page request and empties the
     * source list and failure queue. The value already published in pagedList is left as it was.
     */
    fun onCleared() {
        disposables.clear()
        cancelRequests()
        sourcePagedList.clear()
        lastFailedPages.clear()
    }

    /**
     * Synchronous method to load the first page of a list. This method will be called within an io thread.
     */
    abstract fun loadInitial(requestedStartPosition: Int, pageSize: Int): InitialLoadResult<T>

    /**
     * Synchronous load of one page's items from an absolute start position. loadPage calls it on
     * an io thread, and its result becomes that page.
     */
    abstract fun loadRange(startPosition: Int, loadSize: Int): List<T>
}
