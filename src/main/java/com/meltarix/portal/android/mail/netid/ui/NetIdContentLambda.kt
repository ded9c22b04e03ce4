package com.meltarix.portal.android.mail.netid.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.SharedFlow

internal class NetIdContentLambda(
    private val effects: SharedFlow<NetIdSideEffect>,
    private val activity: NetIdActivity,
    private val state: State<NetIdState>,
) {

    /**
     * The handler is remembered per activity, so recomposition reuses one instance instead of
     * building a new one.
     */
    @Composable
    operator fun invoke() {
        NetId(
            state = state.value,
            effects = effects,
            handleEffect = remember(activity) { NetIdSideEffectHandler(activity) },
        )
    }
}
