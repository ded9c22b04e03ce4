/*
 * Reads a TextFieldState's current text anew on each call, exposed as a no-argument function.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.text.input.TextFieldState

internal class PasswordFieldTextProvider(
    private val state: TextFieldState,
) : () -> CharSequence {
    override fun invoke(): CharSequence {
        return state.text
    }
}
