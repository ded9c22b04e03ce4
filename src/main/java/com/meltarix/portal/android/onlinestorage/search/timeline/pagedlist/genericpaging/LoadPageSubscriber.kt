/*
 * Loads one page through loadRange on a background thread and emits a clone of the updated
 * sourcePagedList, or completes empty. A success clears lastFailedPages, and a SmartDriveException
 * records the page for retry. A TimelineHasChangedException triggers an invalidate, guarded by two
 * counters. The emission goes to PublishPageList, empty completion to
 * PageLoadCompletedWithoutPublish, and rethrown errors to PageLoadErrorHandler.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.search.LoadingState
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.TimelineHasChangedException

import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

import java.io.InterruptedIOException

import timber.log.Timber

class LoadPageSubscriber<T> internal constructor(
  private val source: PagedDataSource<T>,
  private val offset: Int,
  private val pageId: Int
) : MaybeOnSubscribe<List<T>> {
  @Throws(Exception::class)
  override fun subscribe(emitter: MaybeEmitter<List<T>>) {
    val lastFailedPages = source.lastFailedPages
    try {
      val result = source.loadRange(offset, source.ignoreTimelineInconsistency)
      when (result) {
        is PageLoad.NoDataChange -> {
          // NoDataChange keeps the items but marks the page as fetched, so isPageLoaded in the
          // scroll handler stops requesting it.
          if (!source.sourcePagedList.isEmpty()) {
            val storage = source.sourcePagedList.storage
            if (pageId < storage.size) {
              storage[pageId]!!.isLoadedFromNetwork = true
            } else {
              Timber.Forest.e("pageId $pageId is bigger than maximum ${storage.size}")
            }
          }
          emitter.onComplete()
        }
        is PageLoad.Result -> {
          // An empty result for page 0 leaves the existing first page as it is; a result for any
          // other page is stored and marked as loaded from network.
          if (pageId != 0 || !result.list.isEmpty()) {
            source.sourcePagedList.setPage(pageId, result.list, true)
          }
          emitter.onSuccess(source.sourcePagedList.clone())
        }
      }
      lastFailedPages.clear()
    } catch (smartDriveException: SmartDriveException) {
      if (!emitter.isDisposed()) {
        val initialPageLoadingState = source.initialPageLoadingState
        lastFailedPages.add(pageId)
        // Only page 0 reports an error to the loading state, and a general network connection
        // error is skipped when ignoreNetworkConnectionErrors is true.
        if (pageId == 0) {
          if (smartDriveException.type == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR && !source.ignoreNetworkConnectionErrors) {
            initialPageLoadingState.postValue(LoadingState.Error(smartDriveException))
          } else if (smartDriveException.type != ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
            initialPageLoadingState.postValue(LoadingState.Error(smartDriveException))
          }
        }
      }
      emitter.onComplete()
    } catch (timelineHasChanged: TimelineHasChangedException) {
      Timber.Forest.d(timelineHasChanged, "list changed while loading page {$pageId}")
      if (!emitter.isDisposed()) {
        val networkResponseInconsistencyDetector = source.networkResponseInconsistencyDetector
        // After PublishPageList resets the counter to 0, the first four consecutive changes only
        // count up. The fifth (4 > 3) makes later loadRange calls ignore the inconsistency.
        if (networkResponseInconsistencyDetector.consecutiveInvalidationCounter > 3) {
          Timber.Forest.e(
            timelineHasChanged, "Timeline response inconsistency detected"
          )
          source.ignoreTimelineInconsistency = true
        } else {
          networkResponseInconsistencyDetector.consecutiveInvalidationCounter++
        }

        // The post-increment compares the old value: starting at 0, the 52nd exception sees 51 >
        // 50, resets the counter and returns without invalidating.
        if (source.timelineHasChangedExceptionCounter++ > 50) {
          source.timelineHasChangedExceptionCounter = 0
          Timber.Forest.e("TimelineHasChangedException was thrown more than the limit. Is it infinite loop?")
          emitter.onComplete()
          return
        }

        // Restarts the initial load with ignoreAccountCheck true, keeping the current pages
        // (marked not loaded) and the last seen page.
        source.invalidate(false, true, false, false, false)
      }
      emitter.onComplete()
    } catch (interrupted: InterruptedIOException) {
      Timber.Forest.i("Interrupted page {$pageId} loading")
      emitter.onComplete()
    } catch (interrupted: InterruptedException) {
      Timber.Forest.i("Interrupted page {$pageId} loading")
      emitter.onComplete()
    } catch (e: Exception) {
      // The error is rethrown only while the emitter is live, so Maybe.create passes it on to
      // onError; after disposal no subscriber is left to receive it.
      if (!emitter.isDisposed()) {
        throw e
      }
    }
  }
}
