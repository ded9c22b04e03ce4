package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost

/**
 * Hosts the screen's snackbars through the design system host, bound to the given state.
 */
internal class SnackbarLambda(
    private val hostState: SnackbarHostState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NovaSnackbarHost(hostState = hostState)
    }
}
