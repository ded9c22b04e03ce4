/*
 * Packs clearing focus and hiding the soft keyboard into one no-argument callback that can be
 * passed wherever a () -> Unit is expected.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

private class ClearFocusAndHideKeyboard(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
) : () -> Unit {

    override fun invoke() {
        // With force = false, a focused element that has captured focus keeps it.
        focusManager.clearFocus(force = false)
        // When no keyboard controller is available, only focus is cleared.
        keyboardController?.hide()
    }
}
