/*
 * Builds a 24 by 24 dp icon of three filled dots in a vertical column and caches it after the
 * first read. The getter returns the stored vector if there is one. Otherwise it builds the path,
 * saves it in the private field and returns it. Each dot is its own closed subpath approximating a
 * circle of radius 2 centered on x 12. The dots do not overlap, so the NonZero fill simply fills
 * each disc. Stroke values are inert because stroke is null.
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

public val DotsVertical: ImageVector
    get() {
        // A stored vector is returned as is, so every caller after the first gets the same
        // ImageVector.
        if (_dotsVertical != null) {
            return _dotsVertical!!
        }
        _dotsVertical = Builder(
            name = "Plasma.Outlined.DotsVertical",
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
                // The bottom dot starts at its lowest point (12, 20), which is center (12, 18)
                // plus the radius 2 in y.
                moveTo(12.0f, 20.0f)
                // Eight curves of roughly one eighth of a turn each go around the circle. For
                // example, this one ends at (10.588, 19.413), about 1.414 units from the center
                // along both x and y.
                curveTo(11.45f, 20.0f, 10.9793f, 19.8043f, 10.588f, 19.413f)
                curveTo(10.196f, 19.021f, 10.0f, 18.55f, 10.0f, 18.0f)
                curveTo(10.0f, 17.45f, 10.196f, 16.979f, 10.588f, 16.587f)
                curveTo(10.9793f, 16.1957f, 11.45f, 16.0f, 12.0f, 16.0f)
                curveTo(12.55f, 16.0f, 13.021f, 16.1957f, 13.413f, 16.587f)
                curveTo(13.8043f, 16.979f, 14.0f, 17.45f, 14.0f, 18.0f)
                curveTo(14.0f, 18.55f, 13.8043f, 19.021f, 13.413f, 19.413f)
                curveTo(13.021f, 19.8043f, 12.55f, 20.0f, 12.0f, 20.0f)
                close()
                // The middle dot is centered at (12, 12). Its span from y 10 to 14 leaves a gap of
                // 2 units above the bottom dot, which starts at y 16.
                moveTo(12.0f, 14.0f)
                curveTo(11.45f, 14.0f, 10.9793f, 13.804f, 10.588f, 13.412f)
                curveTo(10.196f, 13.0207f, 10.0f, 12.55f, 10.0f, 12.0f)
                curveTo(10.0f, 11.45f, 10.196f, 10.979f, 10.588f, 10.587f)
                curveTo(10.9793f, 10.1957f, 11.45f, 10.0f, 12.0f, 10.0f)
                curveTo(12.55f, 10.0f, 13.021f, 10.1957f, 13.413f, 10.587f)
                curveTo(13.8043f, 10.979f, 14.0f, 11.45f, 14.0f, 12.0f)
                curveTo(14.0f, 12.55f, 13.8043f, 13.0207f, 13.413f, 13.412f)
                curveTo(13.021f, 13.804f, 12.55f, 14.0f, 12.0f, 14.0f)
                close()
                // The top dot is centered at (12, 6) and spans y 4 to 8. Centers 6 units apart at
                // y 6, 12 and 18 make the column symmetric about the viewport center.
                moveTo(12.0f, 8.0f)
                curveTo(11.45f, 8.0f, 10.9793f, 7.804f, 10.588f, 7.412f)
                curveTo(10.196f, 7.02067f, 10.0f, 6.55f, 10.0f, 6.0f)
                curveTo(10.0f, 5.45f, 10.196f, 4.97933f, 10.588f, 4.588f)
                curveTo(10.9793f, 4.196f, 11.45f, 4.0f, 12.0f, 4.0f)
                curveTo(12.55f, 4.0f, 13.021f, 4.196f, 13.413f, 4.588f)
                curveTo(13.8043f, 4.97933f, 14.0f, 5.45f, 14.0f, 6.0f)
                curveTo(14.0f, 6.55f, 13.8043f, 7.02067f, 13.413f, 7.412f)
                curveTo(13.021f, 7.804f, 12.55f, 8.0f, 12.0f, 8.0f)
                // Every dot closes where it started, so the three subpaths stay separate and none
                // of them adds winding to the others.
                close()
            }
        }.build()
        // This is the non-null assertion the getter needs, since the mutable top-level field
        // cannot be smart-cast after assignment.
        return _dotsVertical!!
    }

/**
 * The field caches the built dots icon. It starts null and is written only by the getter.
 */
private var _dotsVertical: ImageVector? = null
