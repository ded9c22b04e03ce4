/*
 * Wraps a function as a LiveData Observer that forwards values.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
