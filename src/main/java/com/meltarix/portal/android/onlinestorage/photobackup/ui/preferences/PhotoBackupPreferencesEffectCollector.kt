/*
 * Turns one-off preference events into UI effects: it stores requested permissions in state, shows
 * a snackbar that can lead to the app settings, or dismisses the screen. emit handles one event at
 * a time and suspends while the snackbar is showing, so later events from the same collection wait
 * until the snackbar closes.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import android.content.Context

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.MutableState

import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions

import kotlinx.coroutines.flow.FlowCollector

class PhotoBackupPreferencesEffectCollector(
    private val onDismiss: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val snackbarMessage: String,
    private val snackbarAction: String,
    private val context: Context,
    private val missingPermissions: MutableState<Array<String>>
) : FlowCollector<PhotoBackupPreferences.Event> {
    override suspend fun emit(value: PhotoBackupPreferences.Event) {
        when (value) {
            is PhotoBackupPreferences.Event.RequestPermissions -> {
                // Replaces the whole array, so readers of this state recompose with the new
                // permissions.
                missingPermissions.value = value.permissions
            }
            is PhotoBackupPreferences.Event.TriggerGoToSettingsSnackbar ->
                when (snackbarHostState.showSnackbar(snackbarMessage, snackbarAction)) {
                    SnackbarResult.Dismissed -> Unit
                    // Only the snackbar's action button opens the app settings; a dismissal does
                    // nothing.
                    SnackbarResult.ActionPerformed -> AndroidPermissions.openAppSettings(context)
                }
            is PhotoBackupPreferences.Event.NavigateBack -> {
                onDismiss()
            }
        }
    }
}
