/*
 * Builds an X-shaped 24 by 24 dp icon on first access and caches it in a private field for later
 * reads. A single closed outline traces both diagonal bars: the path visits four inner corners
 * around the center (12, 12) and four rounded outer ends. Each end is made of two quarter-round
 * curves. Because the outline never crosses itself, the NonZero fill covers exactly the X. Stroke
 * settings are inert because stroke is null.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

public val Close: ImageVector
    get() {
        // A non-null field means an earlier read already built the vector, so the same object is
        // returned instead of a new one.
        if (_close != null) {
            return _close!!
        }
        _close = Builder(
            name = "Plasma.Outlined.Close",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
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
                // This is the lower inner corner. 13.4 minus the center's 12 puts each inner
                // corner 1.4 units from the center.
                moveTo(11.9998f, 13.4f)
                lineTo(7.0998f, 18.3f)
                // This curve and the next one form the rounded lower-left end. They pass through
                // (6.3998, 18.575), the point farthest out along that bar.
                curveTo(6.91647f, 18.4833f, 6.68314f, 18.575f, 6.3998f, 18.575f)
                curveTo(6.11647f, 18.575f, 5.88314f, 18.4833f, 5.6998f, 18.3f)
                curveTo(5.51647f, 18.1167f, 5.4248f, 17.8833f, 5.4248f, 17.6f)
                curveTo(5.4248f, 17.3167f, 5.51647f, 17.0833f, 5.6998f, 16.9f)
                // This is the left inner corner, 1.4 units left of the center at x 12.
                lineTo(10.5998f, 12.0f)
                lineTo(5.6998f, 7.09999f)
                curveTo(5.51647f, 6.91665f, 5.4248f, 6.68332f, 5.4248f, 6.39999f)
                curveTo(5.4248f, 6.11665f, 5.51647f, 5.88332f, 5.6998f, 5.69999f)
                curveTo(5.88314f, 5.51665f, 6.11647f, 5.42499f, 6.3998f, 5.42499f)
                curveTo(6.68314f, 5.42499f, 6.91647f, 5.51665f, 7.0998f, 5.69999f)
                // This is the upper inner corner at y 10.6, which is 12 minus 1.4.
                lineTo(11.9998f, 10.6f)
                lineTo(16.8998f, 5.69999f)
                curveTo(17.0831f, 5.51665f, 17.3165f, 5.42499f, 17.5998f, 5.42499f)
                curveTo(17.8831f, 5.42499f, 18.1165f, 5.51665f, 18.2998f, 5.69999f)
                curveTo(18.4831f, 5.88332f, 18.5748f, 6.11665f, 18.5748f, 6.39999f)
                curveTo(18.5748f, 6.68332f, 18.4831f, 6.91665f, 18.2998f, 7.09999f)
                // This is the right inner corner at x 13.4, which is 12 plus 1.4, so the four
                // inner corners are symmetric about the center.
                lineTo(13.3998f, 12.0f)
                lineTo(18.2998f, 16.9f)
                curveTo(18.4831f, 17.0833f, 18.5748f, 17.3167f, 18.5748f, 17.6f)
                curveTo(18.5748f, 17.8833f, 18.4831f, 18.1167f, 18.2998f, 18.3f)
                curveTo(18.1165f, 18.4833f, 17.8831f, 18.575f, 17.5998f, 18.575f)
                curveTo(17.3165f, 18.575f, 17.0831f, 18.4833f, 16.8998f, 18.3f)
                // The path ends back on the start point before close(), so the final segment
                // closes with no gap.
                lineTo(11.9998f, 13.4f)
                close()
            }
        }.build()
        return _close!!
    }

/**
 * This cached vector starts null and is filled in by the first read of Close.
 */
private var _close: ImageVector? = null
