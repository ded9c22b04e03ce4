/*
 * Chooses between the onboarding view and the moment editor. Both get the same scaffold padding,
 * and those insets are consumed so nested content does not pad for them a second time.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier

@Composable
internal fun CreateMomentCrossfadeContent(
    showOnboarding: Boolean,
    onShowAgainChange: (Boolean) -> Unit,
    paddingValues: PaddingValues,
    momentState: CreateMoment.State,
    textFieldState: TextFieldState,
    onBack: () -> Unit
) {
    if (showOnboarding) {
        // The "show again" checkbox starts unchecked and is remembered only while this onboarding
        // branch stays composed, so switching to the editor and back resets it to false.
        val showAgainState = remember { mutableStateOf(false) }
        val checkedChangeHandler = remember { ShowAgainChangeHandler(showAgainState) }
        // Keyed on onShowAgainChange, so a new callback from the caller produces a fresh handler
        // instead of one that still holds the old callback.
        val dismissHandler = remember(onShowAgainChange) { OnboardingDismissHandler(showAgainState, onShowAgainChange) }
        CreateMomentOnboardingContent(
            showAgainState.value,
            checkedChangeHandler,
            dismissHandler,
            Modifier.padding(paddingValues).consumeWindowInsets(paddingValues)
        )
    } else {
        // The editor branch gets the same padding and inset consumption as onboarding, so the
        // content does not shift during the crossfade.
        CreateMomentContent(
            momentState,
            textFieldState,
            onBack,
            Modifier.padding(paddingValues).consumeWindowInsets(paddingValues)
        )
    }
}
