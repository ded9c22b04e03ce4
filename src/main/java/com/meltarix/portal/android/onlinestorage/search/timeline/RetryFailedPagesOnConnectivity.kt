/*
 * Retries the data source's last failed pages on each connectivity emission; the connectivity
 * value itself is ignored.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

internal class RetryFailedPagesOnConnectivity(
    private val model: TimelineViewModel,
) : (Connectivity) -> Unit {
    override fun invoke(connectivity: Connectivity) {
        model.timelineDataSource.retryLastFailedPages()
    }
}
