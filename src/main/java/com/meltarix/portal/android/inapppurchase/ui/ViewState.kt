/*
 * Holds the screen's title texts, an optional snackbar and optional content.
 */
package com.meltarix.portal.android.inapppurchase.ui

internal data class ViewState(
    val brandName: String,
    val toolbarName: String,
    val snackBarState: SnackbarState?,
    val contentState: ContentState?,
)
