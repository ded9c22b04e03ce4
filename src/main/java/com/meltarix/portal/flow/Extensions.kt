package com.meltarix.portal.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/*
* This function ensures the same behaviour as debounce()
* but instead of emitting the item after the timeout it does it immediately and suppresses the stream for
* the given timeout period
*/
fun <T> Flow<T>.invertedDebounce(timeoutMillis: Long, getTimestamp: (T) -> Long = { System.currentTimeMillis() }): Flow<T> = flow {
    // An empty source completes without emitting anything.
    var lastObservedTime: Long? = null
    collect { item ->
        val time = getTimestamp(item)
        val last = lastObservedTime
        // The comparison is strict, so a gap exactly equal to the timeout is suppressed.
        if (last == null || time - last > timeoutMillis) {
            emit(item)
        }
        // Updated even for suppressed items, so any gap under the timeout keeps suppressing. With
        // timeout 100, items at 0, 50, 120 and 300 emit only 0 and 300.
        lastObservedTime = time
    }
}

// Emits each collection of the source flow reduced to the items matching the predicate
fun <T> Flow<Iterable<T>>.filterIterable(predicate: (T) -> Boolean): Flow<List<T>> = map { collection ->
    collection.filter { predicate(it) }
}

// Emits each collection of the source flow with every item transformed
fun <T, R> Flow<Iterable<T>>.mapIterable(transform: (T) -> R): Flow<List<R>> = map { collection ->
    collection.map { transform(it) }
}
