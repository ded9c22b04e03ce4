/*
 * Single-argument callback that writes each value it receives into the wrapped Boolean state.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.runtime.MutableState

class BooleanStateSetter(private val state: MutableState<Boolean>) :
    Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
