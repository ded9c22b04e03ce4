/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that passes each changed value to
 * it, with equality and hash code taken from the wrapped function.
 */
package com.meltarix.portal.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {

    override fun onChanged(t: T) {
        function(t)
    }

    // Adapters wrapping the same function compare equal
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter can match, not only this class, as long as both
     * delegates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
