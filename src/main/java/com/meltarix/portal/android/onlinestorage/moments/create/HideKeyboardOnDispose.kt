/*
 * Hides the software keyboard when this leaves composition, or for the old controller when a
 * different one is passed. A null controller does nothing.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.SoftwareKeyboardController

@Composable
internal fun HideKeyboardOnDispose(keyboardController: SoftwareKeyboardController?) {
    DisposableEffect(keyboardController) { onDispose { keyboardController?.hide() } }
}
