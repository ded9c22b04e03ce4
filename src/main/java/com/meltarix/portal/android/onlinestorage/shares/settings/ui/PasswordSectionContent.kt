/*
 * Captures everything the password section needs, including already-built set and remove handlers,
 * and forwards it unchanged when invoked in a composition.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PasswordState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction

class PasswordSectionContent(
    private val state: PasswordState,
    private val onAction: (AccessSettingsUiAction) -> Unit,
    private val textFieldState: TextFieldState,
    private val onSet: () -> Unit,
    private val onRemove: () -> Unit,
    private val modifier: Modifier,
) {
    /**
     * Unlike the list-item variant, this takes the password state directly, applies the caller's
     * modifier and does not remember its handlers, so keeping them stable is up to the caller.
     */
    @Composable
    operator fun invoke() = PasswordSection(
        passwordState = state,
        onAction = onAction,
        textFieldState = textFieldState,
        onSet = onSet,
        onRemove = onRemove,
        modifier = modifier,
    )
}
