/*
 * Wraps a one-argument function as a lifecycle Observer that calls it with each changed value.
 */
package com.meltarix.portal.android.onlinestorage.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two adapters around one function are
     * equal, while anything not both Observer and FunctionAdapter never is.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false

        return getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
