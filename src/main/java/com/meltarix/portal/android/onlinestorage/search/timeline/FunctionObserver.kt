package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.lifecycle.Observer

/**
 * Implementation of [Observer] that forwards each value to a function.
 */
private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    /**
     * LiveData calls this on the main thread.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
