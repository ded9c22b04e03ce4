package com.meltarix.portal.android.onlinestorage.homescreen

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar

// Snackbar content used by the smart drive screen's snackbar host.
internal val lambda: @Composable (SnackbarData) -> Unit = { data ->
    NovaSnackbar(data)
}
