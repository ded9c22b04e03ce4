/*
 * Models what snackbar to display, either None or a Show carrying message, optional action,
 * duration, reshow-after-configuration-change flag and shown and dismiss callbacks, each defaulted
 * so callers pass only what differs.
 */
package com.meltarix.portal.mail.maillist.viewmodel.fab.container

import androidx.compose.material3.SnackbarDuration

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction

import java.util.UUID

sealed interface SnackbarState {

    data object None : SnackbarState

    /**
     * Two Show values with equal fields compare equal, yet each instance draws its own random id,
     * so id still tells repeated shows apart.
     */
    data class Show(
        val message: StringValue = StringValue.Text("", emptyArray<Any>().toList()),
        val snackbarUiAction: SnackbarUiAction? = null,
        val duration: SnackbarDuration = SnackbarDuration.Long,
        val shouldReshowAfterConfigChange: Boolean = true,
        val onShown: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) : SnackbarState {
        // Declared in the body so it stays out of equals, hashCode and toString.
        val id: UUID = UUID.randomUUID()
    }
}
