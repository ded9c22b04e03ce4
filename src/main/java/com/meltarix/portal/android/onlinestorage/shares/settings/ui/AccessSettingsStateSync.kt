/*
 * Watches the Compose state that holds the access settings, and sends each changed pair of
 * selected permission and expiration period to the fragment's general view model as an
 * UpdateAccessInfo action. The collection runs in the scope passed to start, so it stops when that
 * scope is cancelled.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsContent.GeneralSettingsUiAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class AccessSettingsStateSync(
    private val accessSettingsState: State<AccessSettingsState>,
    private val fragment: ShareGeneralSettingsFragment,
) {
    // Forwards every distinct permission/expiration selection to the general settings view model.
    suspend fun start(scope: CoroutineScope){
        // snapshotFlow runs this block again whenever a state it reads changes. Pairing both
        // selections means a change to either one emits the whole pair, and distinctUntilChanged
        // drops any pair equal to the one before it. start returns as soon as launchIn has
        // launched the collection.
        snapshotFlow {
                accessSettingsState.value.permissionState.selected to
                        accessSettingsState.value.expirationPeriodState.selected
            }.distinctUntilChanged()
            .onEach { (permissionState, expirationPeriodState) ->
                fragment.generalViewModel.onAction(
                    GeneralSettingsUiAction.UpdateAccessInfo(
                        permissionState,
                        expirationPeriodState
                    ),
                    false
                )
            }.launchIn(scope)
    }
}
