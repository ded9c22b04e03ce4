/*
 * Pairs a target list position with a scroll speed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

data class Scroll(
    val toPosition: Int,
    val speed: Int
)
