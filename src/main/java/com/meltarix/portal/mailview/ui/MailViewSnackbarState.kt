/*
 * Describes whether the mail view shows a snackbar and, for Show, its message, optional action and
 * duration.
 */
package com.meltarix.portal.mailview.ui

import androidx.compose.material3.SnackbarDuration
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.ui.snackbar.SnackbarUiAction
import java.util.UUID

sealed interface MailViewSnackbarState {
    data object None : MailViewSnackbarState

    data class Show(
        val message: StringValue,
        val snackbarUiAction: SnackbarUiAction?,
        val duration: SnackbarDuration,
    ) : MailViewSnackbarState {
        /**
         * Declared in the body, so equals and hashCode ignore it. Equal Shows still get distinct
         * ids, and copy() creates a new one.
         */
        val id: UUID = UUID.randomUUID()

        constructor() : this(StringValue.Text("", emptyArray<Any>().toList()), null, SnackbarDuration.Long)
    }
}
