/*
 * Runs a callback each time the current lifecycle owner reaches RESUMED, for as long as this
 * composable stays in composition.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.util.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
internal fun LaunchOnResume(
    onResume: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState lets recompositions swap the callback without restarting the effect,
    // which restarts only when lifecycleOwner changes.
    val currentOnResume by rememberUpdatedState(onResume)
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.RESUMED) {
            currentOnResume()
        }
    }
}
