/*
 * Turns snackbar events from the current provider's channel into TriggerSnackbarEvent actions, and
 * switches channels whenever the provider held in the state changes.
 */
package com.meltarix.portal.android.onlinestorage.shares.list.modern

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.meltarix.portal.android.onlinestorage.homescreen.snackbar.SnackbarEventChannelProvider
import com.meltarix.portal.android.onlinestorage.shares.list.modern.model.NewShares
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collectLatest

/**
 * A null provider consumes nothing until a provider is set. Cancelling consumeEach also cancels
 * the old channel.
 */
internal suspend fun collectSnackbarChannel(
    snackbarChannelProvider: MutableState<SnackbarEventChannelProvider?>,
    onAction: (NewShares.Action) -> Unit
) {
    // A new provider cancels consumption of the previous provider's channel.
    snapshotFlow { snackbarChannelProvider.value }.collectLatest { eventChannelProvider ->
        eventChannelProvider
            ?.snackbarEventChannel
            ?.consumeEach {
                // Events are forwarded one by one, in the order the channel delivers them.
                onAction(NewShares.Action.TriggerSnackbarEvent(it))
            }
    }
}
