/*
 * Holds the composable that draws each snackbar of the web sign-in screen by passing its data to
 * NovaSnackbar.
 */
package com.meltarix.portal.android.mail.login.webauthentication

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbar

internal val webAuthenticationSnackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    NovaSnackbar(data)
}
