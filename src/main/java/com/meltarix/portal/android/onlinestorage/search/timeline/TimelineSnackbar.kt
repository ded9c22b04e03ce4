/*
 * Shows a one-off snackbar through the fragment's snackbar host state, suspending until it is
 * dismissed or its action is pressed.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult

class TimelineSnackbar(
    private val fragment: TimelineFragment,
    private val message: String,
    private val actionLabel: String?,
    private val duration: SnackbarDuration,
    private val onActionClicked: (() -> Unit)?,
) {
    suspend fun show() {
        when (
            fragment.snackbarHostState.showSnackbar(
                message = message,
                actionLabel =actionLabel,
                duration = duration
            )
        ) {
            // The callback runs only when the action was pressed, and a null callback or a plain
            // dismissal does nothing.
            SnackbarResult.ActionPerformed ->onActionClicked?.invoke()
            SnackbarResult.Dismissed -> Unit // no-op
        }
    }
}
