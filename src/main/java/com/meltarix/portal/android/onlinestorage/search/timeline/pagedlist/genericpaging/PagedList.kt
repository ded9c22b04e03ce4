/*
 * A list of fixed length whose items live in pages of up to 300 items. All pages are created
 * filled with nulls, and setPage later replaces them one at a time. Reads walk the pages in order
 * and sum their sizes to locate an index, so a page replaced by a shorter list shifts every later
 * index. Size is kept in its own counter, which setPage adjusts, and the methods here that touch
 * storage lock on the instance.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging

import java.util.AbstractList
import java.util.ArrayList
import java.util.HashMap
import kotlin.math.ceil

private const val DEFAULT_PAGE_SIZE = 300

class PagedList<T>(private var currentSize: Int) : AbstractList<T>() {

    /**
     * Rounds up, so 650 items give 3 pages and 0 items give none.
     */
    internal val numberOfPages: Int = ceil(currentSize / DEFAULT_PAGE_SIZE.toDouble()).toInt()

    internal val storage: HashMap<Int, Page<T?>> = HashMap(numberOfPages)

    init {
        repeat(numberOfPages) {
            // Every page but the last is full: for 650 items the pages hold 300, 300 and 650 - 600
            // = 50.
            val size = if (it < numberOfPages - 1) DEFAULT_PAGE_SIZE else currentSize - ((numberOfPages - 1) * DEFAULT_PAGE_SIZE)
            storage[it] = Page(MutableList(size) { null }, false)
        }
    }

    @Synchronized
    override fun clear() {
        storage.clear()
        currentSize = 0
    }

    @Synchronized
    override fun get(index: Int): T {
        var elementCount = 0
        for (i in 0 until storage.size) {
            if (storage[i]!!.size + elementCount > index) {
                // elements of pages that are not loaded yet are null
                @Suppress("UNCHECKED_CAST")
                return storage[i]!!.list[index - elementCount] as T
            } else {
                elementCount += storage[i]!!.size
            }
        }
        throw IndexOutOfBoundsException("List does not contain element of index: $index. List size is: $currentSize")
    }

    /**
     * The page that holds the item at index, counting page sizes as get does; -1 past the end.
     */
    @Synchronized
    fun pageIdOf(index: Int): Int {
        var elementCount = 0
        for (i in 0 until storage.size) {
            elementCount += storage[i]!!.size
            if (index < elementCount) return i
        }
        return -1
    }

    @Synchronized
    fun setPage(pageId: Int, list: List<T?>, isLoadedFromNetwork: Boolean) {
        if (pageId >= storage.size) {
            throw IndexOutOfBoundsException("pageId $pageId is bigger than maximum ${storage.size}")
        }
        val currentSize = storage[pageId]!!.size
        storage[pageId] = Page(list, isLoadedFromNetwork)
        // Shrinks or grows the total by the size change: replacing a 300-item page with 120 items
        // lowers size by 180.
        this.currentSize -= (currentSize - list.size)
    }

    override val size: Int
        get() = currentSize

    @Synchronized
    @Throws(InterruptedException::class)
    internal fun clone(): ArrayList<T> {
        val list = ArrayList<T>(currentSize)
        for (i in 0 until storage.size) {
            // Thread.interrupted also clears the flag, so the InterruptedException is what carries
            // the interruption onward.
            if (Thread.interrupted()) {
                throw InterruptedException("thread was interrupted")
            }
            @Suppress("UNCHECKED_CAST")
            list.addAll(storage[i]!!.list as List<T>)
        }
        return list
    }
}
