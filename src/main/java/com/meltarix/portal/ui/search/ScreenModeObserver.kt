/*
 * Wraps a function as an Observer of screen modes, passing each changed value straight to it.
 */
package com.meltarix.portal.ui.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ScreenModeObserver(private val function: (SearchMailScreenMode) -> Unit) : Observer<SearchMailScreenMode>,
    FunctionAdapter {
    override fun onChanged(value: SearchMailScreenMode) {
        function(value)
    }

    /**
     * Only another FunctionAdapter observer whose delegate equals this function counts as equal,
     * so two wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        when {
            other !is Observer<*> -> return false

            other !is FunctionAdapter -> return false

            else -> return function == other.functionDelegate
        }
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun hashCode(): Int = functionDelegate.hashCode()
}
