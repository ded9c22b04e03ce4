package com.meltarix.portal.android.onlinestorage.explorer

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ExplorerFragmentObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override val functionDelegate: Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equal to any observer wrapping the same function, so a new wrapper around it matches one
     * already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        val otherAsFunctionAdapter = other as? FunctionAdapter ?: return false
        return this.functionDelegate == otherAsFunctionAdapter.functionDelegate
    }

    override fun hashCode() = functionDelegate.hashCode()
}
