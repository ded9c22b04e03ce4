/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each changed value straight
 * to it.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) {
        function(value)
    }

    // observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Hashing the wrapped function keeps equal observers' hash codes equal, as the equals contract
     * requires.
     */
    override fun hashCode(): Int = function.hashCode()
}
