package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * A lazy value for the main thread only: computed on first read, without a lock.
 */
fun <T> lazyUnsynchronized(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
