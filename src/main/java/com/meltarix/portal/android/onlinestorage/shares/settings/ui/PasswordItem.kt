/*
 * Renders the password section as a lazy-list item, giving it the password part of the screen
 * state, the text field state and two click handlers. The set handler is built from the whole
 * screen state, the analytics helper and the callback, while the remove handler needs only the
 * callback.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper

class PasswordItem(
    private val state: AccessSettingsState,
    private val onAction: (AccessSettingsUiAction) -> Unit,
    private val textFieldState: TextFieldState,
    private val helper: AnalyticsHelper,
) {
    @Composable
    operator fun LazyItemScope.invoke() = PasswordSection(
        passwordState = state.passwordState,
        onAction = onAction,
        textFieldState = textFieldState,
        onSet = remember(state, helper, onAction) {
            // State is one of the keys, so a new state object yields a new set handler that holds
            // current values instead of stale ones.
            PasswordSetAction(state = state, helper = helper, onAction = onAction)
        },
        onRemove = remember(onAction) { PasswordRemoveAction(onAction = onAction) },
    )
}
