/*
 * Animates between onboarding and the moment editor. Onboarding appears only when both the moment
 * state and the caller's flag ask for it, and CreateMomentCrossfadeContent renders the chosen
 * branch.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable

@Composable
internal fun CreateMomentScreenContent(
    paddingValues: PaddingValues,
    showOnboarding: Boolean,
    momentState: CreateMoment.State,
    onShowAgainChange: (Boolean) -> Unit,
    textFieldState: TextFieldState,
    onBack: () -> Unit
) {
    // The lambda must use its own shouldShowOnboarding so the outgoing and incoming copies each
    // draw their own branch. For example, state true with flag false gives false, so the editor
    // shows.
    Crossfade(
        targetState = momentState.shouldShowOnboarding && showOnboarding
    ) { shouldShowOnboarding ->
        CreateMomentCrossfadeContent(
            showOnboarding = shouldShowOnboarding,
            onShowAgainChange = onShowAgainChange,
            paddingValues = paddingValues,
            momentState = momentState,
            textFieldState = textFieldState,
            onBack = onBack
        )
    }
}
