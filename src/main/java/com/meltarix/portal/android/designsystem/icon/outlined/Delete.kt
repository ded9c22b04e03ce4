/*
 * Builds and caches a 24 by 24 dp icon of a bin: a body outline with a lid band and handle, a
 * hollow interior, and two bars inside. The getter builds the vector only while the private field
 * is null; after that it returns the stored instance. The one path holds four closed subpaths.
 * Under the NonZero fill rule, a region is painted where the summed winding of the subpaths around
 * it is not zero. That rule is what turns the second subpath into a hole and makes the two bars
 * show inside it.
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

public val Delete: ImageVector
    get() {
        if (_delete != null) {
            return _delete!!
        }
        _delete = Builder(
            name = "Plasma.Outlined.Delete",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Everything that draws goes through the fill. Stroke is null, so the line width, cap,
            // join and miter values change nothing.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The outer outline starts at the bottom-left of the body, (7, 21). The next two
                // curves round that corner with radius 2 down to (5, 19).
                moveTo(7.0f, 21.0f)
                curveTo(6.45f, 21.0f, 5.97933f, 20.8043f, 5.588f, 20.413f)
                curveTo(5.196f, 20.021f, 5.0f, 19.55f, 5.0f, 19.0f)
                // The left side of the body runs up to y 6. The following curves bulge out to x 4,
                // forming the lid's rounded left end between y 4 and 6.
                verticalLineTo(6.0f)
                curveTo(4.71667f, 6.0f, 4.479f, 5.90433f, 4.287f, 5.713f)
                curveTo(4.09567f, 5.521f, 4.0f, 5.28333f, 4.0f, 5.0f)
                curveTo(4.0f, 4.71667f, 4.09567f, 4.479f, 4.287f, 4.287f)
                curveTo(4.479f, 4.09567f, 4.71667f, 4.0f, 5.0f, 4.0f)
                // The top of the lid runs to x 9, where the handle rises to y 3 between x 9 and x
                // 15 before the outline returns to the lid at y 4.
                horizontalLineTo(9.0f)
                curveTo(9.0f, 3.71667f, 9.096f, 3.479f, 9.288f, 3.287f)
                curveTo(9.47933f, 3.09567f, 9.71667f, 3.0f, 10.0f, 3.0f)
                horizontalLineTo(14.0f)
                curveTo(14.2833f, 3.0f, 14.521f, 3.09567f, 14.713f, 3.287f)
                curveTo(14.9043f, 3.479f, 15.0f, 3.71667f, 15.0f, 4.0f)
                horizontalLineTo(19.0f)
                curveTo(19.2833f, 4.0f, 19.5207f, 4.09567f, 19.712f, 4.287f)
                curveTo(19.904f, 4.479f, 20.0f, 4.71667f, 20.0f, 5.0f)
                curveTo(20.0f, 5.28333f, 19.904f, 5.521f, 19.712f, 5.713f)
                curveTo(19.5207f, 5.90433f, 19.2833f, 6.0f, 19.0f, 6.0f)
                // The right side of the body comes back down from the lid at y 6, so the left and
                // right sides at x 5 and x 19 mirror each other about x 12.
                verticalLineTo(19.0f)
                curveTo(19.0f, 19.55f, 18.8043f, 20.021f, 18.413f, 20.413f)
                curveTo(18.021f, 20.8043f, 17.55f, 21.0f, 17.0f, 21.0f)
                horizontalLineTo(7.0f)
                close()
                // This rectangle from (7, 6) to (17, 19) is traced down its left side, opposite to
                // the outer outline, which goes up its left side. The windings cancel, so the
                // inside becomes a hole and leaves walls 2 units thick.
                moveTo(7.0f, 6.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(6.0f)
                horizontalLineTo(7.0f)
                close()
                // This is the left bar, 2 units wide from x 9 to x 11 with rounded ends between y
                // 8 and 17. It lies inside the hole, where the winding is zero, so its own winding
                // makes it filled again.
                moveTo(9.0f, 16.0f)
                curveTo(9.0f, 16.2833f, 9.096f, 16.5207f, 9.288f, 16.712f)
                curveTo(9.47933f, 16.904f, 9.71667f, 17.0f, 10.0f, 17.0f)
                curveTo(10.2833f, 17.0f, 10.521f, 16.904f, 10.713f, 16.712f)
                curveTo(10.9043f, 16.5207f, 11.0f, 16.2833f, 11.0f, 16.0f)
                verticalLineTo(9.0f)
                curveTo(11.0f, 8.71667f, 10.9043f, 8.479f, 10.713f, 8.287f)
                curveTo(10.521f, 8.09567f, 10.2833f, 8.0f, 10.0f, 8.0f)
                curveTo(9.71667f, 8.0f, 9.47933f, 8.09567f, 9.288f, 8.287f)
                curveTo(9.096f, 8.479f, 9.0f, 8.71667f, 9.0f, 9.0f)
                verticalLineTo(16.0f)
                close()
                // This right bar is the left bar shifted 4 units along x, spanning x 13 to 15 with
                // the same rounded ends.
                moveTo(13.0f, 16.0f)
                curveTo(13.0f, 16.2833f, 13.096f, 16.5207f, 13.288f, 16.712f)
                curveTo(13.4793f, 16.904f, 13.7167f, 17.0f, 14.0f, 17.0f)
                curveTo(14.2833f, 17.0f, 14.521f, 16.904f, 14.713f, 16.712f)
                curveTo(14.9043f, 16.5207f, 15.0f, 16.2833f, 15.0f, 16.0f)
                verticalLineTo(9.0f)
                curveTo(15.0f, 8.71667f, 14.9043f, 8.479f, 14.713f, 8.287f)
                curveTo(14.521f, 8.09567f, 14.2833f, 8.0f, 14.0f, 8.0f)
                curveTo(13.7167f, 8.0f, 13.4793f, 8.09567f, 13.288f, 8.287f)
                curveTo(13.096f, 8.479f, 13.0f, 8.71667f, 13.0f, 9.0f)
                verticalLineTo(16.0f)
                close()
            }
        }.build()
        // The !! stays because Kotlin does not smart-cast a mutable top-level property, even just
        // after assigning it.
        return _delete!!
    }

/**
 * The field holds the built bin icon. It is null until the getter first runs.
 */
private var _delete: ImageVector? = null
