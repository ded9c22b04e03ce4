/*
 * Passes the state's value at call time, not at construction, to onChange each time it is invoked.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.runtime.MutableState

class BooleanStateCallback(
    private val state: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onChange(state.value)
    }
}
