package com.meltarix.portal.android.onlinestorage.search.search

import androidx.lifecycle.Observer

/**
 * Adapts a function to a LiveData [Observer].
 */
class SearchObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Every value, including null, goes straight to the wrapped function.
     */
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
