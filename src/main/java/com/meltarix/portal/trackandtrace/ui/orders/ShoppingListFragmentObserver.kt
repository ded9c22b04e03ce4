/*
 * Wraps a lambda as a LiveData Observer and passes every changed value to it.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ShoppingListFragmentObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers are equal when they hold equal function delegates, so wrappers around the same
     * lambda match; hashCode uses the same delegate to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.functionDelegate
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
