/*
 * Gives the scroll tracker the items in a visible range and their plain and PGA tracking data,
 * keyed by id.
 */
package com.meltarix.portal.android.mail.tracking

import kotlin.ranges.IntRange

interface VisibleItemTrackingDataProvider {
    fun getCurrentVisibleItems(visibleRange: IntRange): List<Any>
    suspend fun getUuidToTrackingData(currentVisibleItems: List<Any>): Map<String, TrackingData?>
    fun getUuidToPgaTrackingData(firstItemIndex: Int, currentVisibleItems: List<Any>): Map<String, TrackingData.PGAMailData?>
}
