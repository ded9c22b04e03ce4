/*
 * Holds the year for each fractional position, sorted by position, for setLegend.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

import java.util.TreeMap

data class LegendState(
    val positionToYear: TreeMap<Float, String>
)
