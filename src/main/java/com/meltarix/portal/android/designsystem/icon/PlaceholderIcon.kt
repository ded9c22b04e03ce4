package com.meltarix.portal.android.designsystem.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * A 24dp icon that is one solid disc, standing in for artwork the design system lacks; it is
 * tinted like every other icon.
 */
internal fun placeholderIcon(name: String): ImageVector =
    ImageVector.Builder(
        name = name,
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
    ).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(12.0f, 3.0f)
            arcToRelative(9.0f, 9.0f, 0.0f, true, true, 0.0f, 18.0f)
            arcToRelative(9.0f, 9.0f, 0.0f, true, true, 0.0f, -18.0f)
            close()
        }
    }.build()
