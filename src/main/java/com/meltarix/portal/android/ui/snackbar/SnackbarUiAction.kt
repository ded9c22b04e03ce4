/*
 * Pairs a string-resource label with the callback it triggers.
 */
package com.meltarix.portal.android.ui.snackbar

import com.meltarix.portal.android.lib.string.StringValue

data class SnackbarUiAction(val actionLabel: StringValue.Resource, val performAction: () -> Unit)
