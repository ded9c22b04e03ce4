/*
 * Completion action for an initial load that emitted no result; it only drops the -1
 * initial-request entry from runningRequests.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import io.reactivex.functions.Action

import timber.log.Timber

class InitialPageCompletedWithoutPublish<T> internal constructor(
  private val source: PagedDataSource<T>
) : Action {
  override fun run() {
    Timber.Forest.d("Load initial page completed without publishing new page")
    source.runningRequests.remove(-1)
  }
}
