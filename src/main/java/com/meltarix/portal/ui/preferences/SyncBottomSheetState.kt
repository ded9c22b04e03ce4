/*
 * Shows the sheet when the flag is true and hides it otherwise, so it must run in a coroutine.
 */
package com.meltarix.portal.ui.preferences

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetState.syncBottomSheetState(showBottomSheet: MutableState<Boolean>) {
    if (showBottomSheet.value) show() else hide()
}
