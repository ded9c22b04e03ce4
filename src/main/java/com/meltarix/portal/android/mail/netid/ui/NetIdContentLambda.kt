/*
 * Wraps the composable entry point as an object that setContent can call. Invoking it reads the
 * current netIdState value, so NetId recomposes on each change, and it supplies an onAction
 * handler remembered per activity so the handler's identity stays stable across recompositions.
 */
package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal class NetIdContentLambda(
    private val errorFlow: SharedFlow<NetIdError?>,
    private val activity: NetIdActivity,
    private val state: StateFlow<NetIdState?>,
) {

    @Composable
    operator fun invoke() {
        NetId(
            state = state.collectAsState().value,
            errorFlow = errorFlow,
            onAction = remember(activity) { NetIdSideEffectHandler(activity) },
        )
    }
}
