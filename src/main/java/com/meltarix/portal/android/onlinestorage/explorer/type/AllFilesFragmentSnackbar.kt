/*
 * Shows the model's message, action label and duration on the fragment's snackbar host, and if the
 * user taps the action, runs the model's click listener on the model's view.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import androidx.compose.material3.SnackbarResult
import com.meltarix.portal.android.onlinestorage.utils.ui.SnackbarModel

internal suspend fun AllFilesFragment.showSnackbarResult(snackbarModel: SnackbarModel) {
    // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so this
    // function returns only then.
    val result =
        snackbarHostState.showSnackbar(
            message = snackbarModel.getText(resources),
            actionLabel = snackbarModel.getActionLabel(resources),
            duration = snackbarModel.getSnackBarDuration()
        )

    when (result) {
        SnackbarResult.Dismissed -> { /* does nothing */
        }
        SnackbarResult.ActionPerformed -> {
            snackbarModel.getActionOnClickListener(requireContext())?.onClick(snackbarModel.view)
        }
    }
}
