/*
 * Runs the initial load of a PagedDataSource on a background thread and emits one
 * LoadInitialPageResult, or completes empty on a failure or interruption. A full load replaces
 * sourcePagedList with the new first data, and for local results it then queues the last seen
 * page. Otherwise the current list is emitted again and that page is reloaded. The emission goes
 * to InitialLoadResultHandler, empty completion goes to InitialPageCompletedWithoutPublish, and
 * rethrown exceptions go to the stream's error callback.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.search.LoadingState

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

import java.io.InterruptedIOException

import timber.log.Timber

class InitialLoadSubscriber<T> internal constructor(
  private val source: PagedDataSource<T>,
  private val ignoreAccountCheck: Boolean,
  private val showLocalPreview: Boolean
) : MaybeOnSubscribe<PagedDataSource.LoadInitialPageResult<T>> {
  @Throws(Exception::class)
  override fun subscribe(emitter: MaybeEmitter<PagedDataSource.LoadInitialPageResult<T>>) {
    try {
      // The current list is reused only when all four conditions hold: the initial load is
      // offline-only, it is done, the list is non-empty and a local preview was requested.
      if (!source.isInitialLoadOfflineOnly || !source.isInitialLoadDone
        || source.sourcePagedList.isEmpty() || !showLocalPreview
      ) {
        val initialLoad = source.loadInitial()
        val resultList = source.createPagedListWithFirstPageLoaded(initialLoad)
        source.sourcePagedList = resultList
        val result: PagedDataSource.LoadInitialPageResult<T> =
          PagedDataSource.LoadInitialPageResult<T>(
            resultList.clone(),
            !ignoreAccountCheck || initialLoad is InitialLoad.NetworkResult,
            initialLoad is InitialLoad.LocalResultUnavailable,
            initialLoad.totalCount
          )
        emitter.onSuccess(result)

        if (initialLoad is InitialLoad.LocalResult || initialLoad is InitialLoad.LocalResultUnavailable) {
          // Clamps the last seen page to the loaded pages. For example, lastSeenPageId 5 with 3
          // pages loads page 2, and with no pages min(5, -1) is raised to 0.
          source.loadPage(minOf(source.lastSeenPageId, initialLoad.pages.size - 1).coerceAtLeast(0))
        }
      } else {
        val result: PagedDataSource.LoadInitialPageResult<T> =
          PagedDataSource.LoadInitialPageResult<T>(
            source.sourcePagedList,
            false,
            false,
            source.mediaItemsCount.getValue() ?: 0
          )
        emitter.onSuccess(result)

        val command = minOf(source.lastSeenPageId, source.sourcePagedList.numberOfPages - 1)
        source.loadPage(if (command >= 0) command else 0)
      }
    } catch (smartDriveException: SmartDriveException) {
      // -1 marks the initial page, so retryLastFailedPages calls loadInitialPage for it; postValue
      // is used because this runs off the main thread.
      source.lastFailedPages.add(-1)
      source.initialPageLoadingState.postValue(LoadingState.Error(smartDriveException))

      Timber.Forest.d(smartDriveException, "Initial page loading, probably network error")
      emitter.onComplete()
    } catch (interruptedIO: InterruptedIOException) {
      Timber.Forest.d(interruptedIO, "Initial page loading interrupted")
      emitter.onComplete()
    } catch (interrupted: InterruptedException) {
      Timber.Forest.d(interrupted, "Initial page loading interrupted")
      emitter.onComplete()
    } catch (e: Exception) {
      if (!emitter.isDisposed()) {
        throw e
      }
    }
  }
}
