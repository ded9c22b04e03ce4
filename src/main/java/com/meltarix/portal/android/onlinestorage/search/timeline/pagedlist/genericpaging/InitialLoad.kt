/*
 * Describes the outcome of a first load. A network result has pages, a total count and placeholder
 * pages, and a local result has pages and a count.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

sealed class InitialLoad<T> {
    open val totalCount: Int = 0
    abstract val pages: List<List<T>>

    data class NetworkResult<T>(
        override val pages: List<List<T>>,
        override val totalCount: Int,
        val placeholderPages: ArrayList<List<T>>
    ) : InitialLoad<T>()

    /**
     * Has no pages and keeps the inherited total count of zero.
     */
    class LocalResultUnavailable<T> : InitialLoad<T>() {
        override val pages = emptyList<List<T>>()
    }

    data class LocalResult<T>(
        override val totalCount: Int,
        override val pages: ArrayList<List<T>>
    ) : InitialLoad<T>() {
        override fun hashCode(): Int = pages.hashCode() * 31 + totalCount.hashCode()

        override fun toString(): String = "LocalResult(pages=$pages, totalCount=$totalCount)"
    }
}
