/*
 * Supplies a themed Material snackbar whose shape, background, content and action colors default
 * from the Looks composition locals, then hands them all to Snackbar unchanged.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksShapes
import com.meltarix.portal.android.looksui.looksContentColorFor

/**
 * Each color default checks isLight on its own, so overriding backgroundColor still leaves
 * contentColor chosen by theme.
 */
@Composable
fun LooksSnackbar(
    data: SnackbarData,
    modifier: Modifier = Modifier,
    shape: Shape = LocalLooksShapes.current.large,
    backgroundColor: Color = if (LocalLooksColors.current.isLight) {
        // Light themes layer onSurface at 80% opacity over surface, so the backdrop leans strongly
        // toward the onSurface color.
        LocalLooksColors.current.onSurface.copy(alpha = 0.8f)
            .compositeOver(LocalLooksColors.current.surface)
    } else {
        LocalLooksColors.current.surface.copy(alpha = 0.8f)
            .compositeOver(LocalLooksColors.current.surface)
    },
    contentColor: Color = if (LocalLooksColors.current.isLight) {
        // In light themes the text uses surface, the same color the backdrop was composited over,
        // so it contrasts with the mostly onSurface background.
        LocalLooksColors.current.surface
    } else {
        // Dark themes hand the text color to looksContentColorFor, called on the surface color.
        LocalLooksColors.current.surface.looksContentColorFor()
    },
    actionColor: Color = LocalLooksColors.current.secondary,
    elevation: Dp = 6.dp,
) {
    Snackbar(
        modifier = modifier,
        snackbarData = data,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        actionColor = actionColor,
        elevation = elevation
    )
}
