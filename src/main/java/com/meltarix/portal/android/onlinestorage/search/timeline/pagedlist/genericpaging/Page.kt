/*
 * Holds one page's items, their count and whether the network supplied them.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

internal data class Page<T>(val list: List<T>, var isLoadedFromNetwork: Boolean) {
    val size = list.size
}
