package com.meltarix.portal.android.onlinestorage.homescreen.snackbar

import androidx.compose.material3.SnackbarHostState

/**
 * A tab that shows its snackbars in the home screen's host; null leaves the home screen with a
 * host of its own.
 */
interface SnackbarStateProvider {
    val snackbarHostState: SnackbarHostState?
        get() = null
}
