/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each value unchanged.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ExternalShareFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override val functionDelegate = function

    /**
     * Equality and hash code follow the wrapped function, so two adapters around the same function
     * compare equal.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter &&
            functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()

}
