/*
 * Publishes the preview list with LOADING(true) when it has items and LOADING(false) when it is
 * empty. It then starts loadInitialPage with fromCache true, so the finished state can be
 * DONE(true).
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import com.meltarix.portal.android.onlinestorage.search.LoadingState

import timber.log.Timber

class PublishPreInitialList<T> internal constructor(
  private val source: PagedDataSource<T>
) : Function1<List<T>, Unit> {
  override fun invoke(list: List<T>) {
    Timber.Forest.d("Publishing preInitial list for. New list size: ${list.size}")
    source.initialPageLoadingState.setValue(
      if (list.isEmpty()) LoadingState.LOADING(
        false
      ) else LoadingState.LOADING(true))
    source.pagedList.setValue(list)
    source.loadInitialPage(false, false, true)
  }
}
