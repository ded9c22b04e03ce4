/*
 * Text plus an optional snackbarAction, which pairs a label with the Action it stands for.
 */
package com.meltarix.portal.android.inapppurchase.ui

import com.meltarix.portal.android.lib.string.StringValue

/**
 * State holder class for a snackbar.
 */
data class SnackbarState(
    val text: StringValue,
    val snackbarAction: SnackbarAction?
) {
    data class SnackbarAction(
        val actionText: StringValue,
        val action: Action
    )
}
