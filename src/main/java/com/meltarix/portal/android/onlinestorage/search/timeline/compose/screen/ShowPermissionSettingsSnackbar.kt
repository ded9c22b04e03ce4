/*
 * Shows a long snackbar with an action label and emits an event to open the app settings, but only
 * when the user taps that action.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.screen

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult

internal suspend fun showPermissionSettingsSnackbar(model: TimelineScreenViewModel, message: String, actionLabel: String) {
    val result = model.snackbarStateProvider.snackbarHostState
        ?.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Long
        )

    // A null host state gives a null result, so no snackbar appears and no event is sent; a
    // dismissal or timeout also sends nothing.
    if (result == SnackbarResult.ActionPerformed) {
        model._events.tryEmit(TimelineScreen.Event.OpenAppSettings)
    }
}
