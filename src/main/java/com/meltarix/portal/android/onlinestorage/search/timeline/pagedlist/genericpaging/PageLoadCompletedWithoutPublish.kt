/*
 * Completion action for a page load that emitted nothing, such as unchanged data, an error or an
 * interruption. It drops the page's request entry and sets EMPTY or DONE(false) from
 * sourcePagedList.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.search.LoadingState

import io.reactivex.functions.Action

import timber.log.Timber

class PageLoadCompletedWithoutPublish<T> internal constructor(
  private val pageId: Int,
  private val source: PagedDataSource<T>
) : Action {
  override fun run() {
    Timber.Forest.d("Load page $pageId completed without publishing new page")
    source.runningRequests.remove(pageId)
    source.initialPageLoadingState.setValue(if (source.sourcePagedList.isEmpty()) LoadingState.EMPTY else LoadingState.DONE(false))
  }
}
