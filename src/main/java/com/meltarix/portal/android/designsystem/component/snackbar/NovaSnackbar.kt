/*
 * Renders a Material 3 snackbar for the given SnackbarData, taking its shape and colors from the
 * Nova theme's composition locals instead of Material defaults. The container uses inverseSurface
 * and the text uses inverseOnSurface, so the bar contrasts with the screen behind it.
 */
package com.meltarix.portal.android.designsystem.component.snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes

@Composable
fun NovaSnackbar(
    snackbarData: SnackbarData,
    modifier: Modifier = Modifier,
) {
    Snackbar(
        snackbarData = snackbarData,
        modifier = modifier,
        shape = LocalNovaShapes.current.extraSmall,
        containerColor = LocalNovaColorScheme.current.inverseSurface,
        contentColor = LocalNovaColorScheme.current.inverseOnSurface,
        actionColor = LocalNovaColorScheme.current.inversePrimary,
        actionContentColor = LocalNovaColorScheme.current.inversePrimary,
        dismissActionContentColor = LocalNovaColorScheme.current.inverseOnSurface,
    )
}
