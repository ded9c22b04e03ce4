package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

/**
 * Wrapper class to describe the result of a page load.
 */
sealed class PageLoad<out T> {
    // signals that the underlying data set did not change
    object NoDataChange : PageLoad<Nothing>()

    /**
     * Holds the loaded items; NoDataChange carries no list at all.
     */
    data class Result<T>(val list: List<T>) : PageLoad<T>()
}
