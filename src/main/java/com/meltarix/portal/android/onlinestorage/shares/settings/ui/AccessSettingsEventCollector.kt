/*
 * Routes each access-settings event either to the fragment's general view model or, for snackbar
 * events, to the given snackbar host. Events arrive one at a time through emit, and showSnackbar
 * suspends until the snackbar leaves the screen, so any later event waits until then.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector

internal class AccessSettingsEventCollector(
    private val fragment: ShareGeneralSettingsFragment,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<ShareAccessSettingsScreen.AccessSettingsEvent> {

    override suspend fun emit(event: ShareAccessSettingsScreen.AccessSettingsEvent) {
        with(fragment) {
            when (event) {
                is ShareAccessSettingsScreen.AccessSettingsEvent.AccessSettingsSavedSuccessfully -> {
                    generalViewModel.updateShareDetail(event.shareLinkAction)
                }

                ShareAccessSettingsScreen.AccessSettingsEvent.StopSharing -> {
                    generalViewModel.stopSharing()
                }

                ShareAccessSettingsScreen.AccessSettingsEvent.Close -> {
                    // Closing passes false as the positional boolean second argument of onAction.
                    generalViewModel.onAction(
                        action = ShareGeneralSettingsContent.GeneralSettingsUiAction.CloseAccessSettings,
                        false
                    )
                }

                is ShareAccessSettingsScreen.AccessSettingsEvent.ShowSnackbar -> {
                    // The message is resolved against the fragment's resources, which the
                    // with(fragment) scope makes reachable.
                    snackbarHostState.showSnackbar(event.message.value.resolve(resources))
                }
            }
        }
    }
}
