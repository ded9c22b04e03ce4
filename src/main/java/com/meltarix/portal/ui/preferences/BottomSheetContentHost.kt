/*
 * Exposes screen.BottomSheetContent as an invocable composable, passing the three callbacks and
 * the Boolean state flow through unchanged and in the same order.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.runtime.Composable

import kotlinx.coroutines.flow.StateFlow

class BottomSheetContentHost(
    private val screen: StoragePreferenceScreen,
    private val function: () -> Unit?,
    private val function1: () -> Unit?,
    private val function2: () -> Unit?,
    private val flow: StateFlow<Boolean>
) {
    @Composable
    operator fun invoke() {
        screen.BottomSheetContent(function, function1, function2, flow)
    }
}
