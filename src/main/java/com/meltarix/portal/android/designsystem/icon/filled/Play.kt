/*
 * Builds a 24 by 24 filled vector icon from one closed subpath on first read and caches it in a
 * private top-level variable, so later reads of Play return the same instance.
 */
package com.meltarix.portal.android.designsystem.icon.filled

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the first read; the getter then fills it once.
 */
private var _play: ImageVector? = null

public val Play: ImageVector
    get() {
        // Returns the cached icon; !! is needed because a mutable top-level var cannot be
        // smart-cast.
        if (_play != null) {
            return _play!!
        }
        _play = ImageVector.Builder(
            name = "Plasma.Filled.Play",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
            autoMirror = false,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Starts on a vertical edge at x = 8. The outline reaches right to a tip at
                // (18.125, 12.0051), which is midway between the top y of 5.83008 and the bottom y
                // of 18.1801, so the shape is symmetric about y ≈ 12.
                moveTo(8.0f, 17.1801f)
                verticalLineTo(6.83008f)
                curveTo(8.0f, 6.54674f, 8.1f, 6.30924f, 8.3f, 6.11758f)
                curveTo(8.5f, 5.92591f, 8.73333f, 5.83008f, 9.0f, 5.83008f)
                curveTo(9.08333f, 5.83008f, 9.17083f, 5.84258f, 9.2625f, 5.86758f)
                curveTo(9.35417f, 5.89258f, 9.44167f, 5.93008f, 9.525f, 5.98008f)
                // Straight edges run between the corners. Each corner is rounded by a pair of
                // curveTo calls instead of meeting at a point.
                lineTo(17.675f, 11.1551f)
                curveTo(17.825f, 11.2551f, 17.9375f, 11.3801f, 18.0125f, 11.5301f)
                curveTo(18.0875f, 11.6801f, 18.125f, 11.8384f, 18.125f, 12.0051f)
                curveTo(18.125f, 12.1717f, 18.0875f, 12.3301f, 18.0125f, 12.4801f)
                curveTo(17.9375f, 12.6301f, 17.825f, 12.7551f, 17.675f, 12.8551f)
                lineTo(9.525f, 18.0301f)
                curveTo(9.44167f, 18.0801f, 9.35417f, 18.1176f, 9.2625f, 18.1426f)
                curveTo(9.17083f, 18.1676f, 9.08333f, 18.1801f, 9.0f, 18.1801f)
                curveTo(8.73333f, 18.1801f, 8.5f, 18.0842f, 8.3f, 17.8926f)
                curveTo(8.1f, 17.7009f, 8.0f, 17.4634f, 8.0f, 17.1801f)
                close()
            }
        }.build()

        return _play!!
    }
