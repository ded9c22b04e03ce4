/*
 * Gives callers a single-expression entry point that hands every argument by name, unchanged, to
 * CreateMomentScreen. The modifier defaults to the empty Modifier when omitted.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The expression body means this returns whatever CreateMomentScreen returns, with no extra layout
 * around it.
 */
@Composable
internal fun CreateMomentScreenCall(
    state: CreateMoment.State,
    snackbarHostState: SnackbarHostState,
    textFieldState: TextFieldState,
    showOnboarding: Boolean,
    onBack: () -> Unit,
    onShowAgainChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) =
    CreateMomentScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        textFieldState = textFieldState,
        showOnboarding = showOnboarding,
        onBack = onBack,
        onShowAgainChange = onShowAgainChange,
        onDismiss = onDismiss,
        modifier = modifier
    )
