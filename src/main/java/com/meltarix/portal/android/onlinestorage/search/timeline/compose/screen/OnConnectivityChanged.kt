/*
 * Asks the timeline data source to retry its last failed pages whenever a connectivity event
 * arrives.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity

private fun TimelineScreenViewModel.onConnectivityChanged(connectivity: Connectivity) {
    timelineDataSource.retryLastFailedPages()
}
