/*
 * Wraps a function as a LiveData Observer whose equality and hash come from the wrapped function,
 * so two adapters around one function are equal.
 */
package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter compares by its delegate, not only this
        // class.
        if ((other !is Observer<*>) || ((other !is FunctionAdapter))) {
            return false
        } else {
            return functionDelegate == other.functionDelegate
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
