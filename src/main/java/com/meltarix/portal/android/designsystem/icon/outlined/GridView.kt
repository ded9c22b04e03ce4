/*
 * Builds a 24 by 24 outlined grid icon as a Compose ImageVector on the first read of GridView:
 * four hollow rounded squares in a 2 by 2 layout. It caches the result in a file-private variable,
 * and later reads return the cached instance without rebuilding. One black-filled path draws the
 * four outer squares first, then four inner squares that punch holes through them.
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

/**
 * This is null until the first read of GridView, and only the getter below assigns it.
 */
private var _gridView: ImageVector? = null

val GridView: ImageVector
    get() {
        // The build is skipped when a vector is already cached.
        if (_gridView != null) {
            return _gridView!!
        }
        // One viewport unit equals one dp at the 24dp default size.
        _gridView =
            Builder(
                name = "Plasma.Outlined.GridView",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // Under NonZero each outer square runs clockwise on screen and each inner square
                // counterclockwise. Where they overlap the windings sum to zero, so the centre of
                // each cell stays empty. Reversing an inner square would make that cell solid.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Top-left cell, spanning x and y 3 to 11, with corners of radius 2. Each
                    // corner is two cubics meeting near the 45 degree point. For example, (3.5875,
                    // 10.4125) is about (5 minus root 2, 9 plus root 2).
                    moveTo(5.0f, 11.0f)
                    curveTo(4.45f, 11.0f, 3.97917f, 10.8042f, 3.5875f, 10.4125f)
                    curveTo(3.19583f, 10.0208f, 3.0f, 9.55f, 3.0f, 9.0f)
                    verticalLineTo(5.0f)
                    curveTo(3.0f, 4.45f, 3.19583f, 3.97917f, 3.5875f, 3.5875f)
                    curveTo(3.97917f, 3.19583f, 4.45f, 3.0f, 5.0f, 3.0f)
                    horizontalLineTo(9.0f)
                    curveTo(9.55f, 3.0f, 10.0208f, 3.19583f, 10.4125f, 3.5875f)
                    curveTo(10.8042f, 3.97917f, 11.0f, 4.45f, 11.0f, 5.0f)
                    verticalLineTo(9.0f)
                    curveTo(11.0f, 9.55f, 10.8042f, 10.0208f, 10.4125f, 10.4125f)
                    curveTo(10.0208f, 10.8042f, 9.55f, 11.0f, 9.0f, 11.0f)
                    horizontalLineTo(5.0f)
                    close()
                    // Bottom-left cell, spanning y 13 to 21. The 2-unit gap from y 11 to 13
                    // separates the two rows.
                    moveTo(5.0f, 21.0f)
                    curveTo(4.45f, 21.0f, 3.97917f, 20.8042f, 3.5875f, 20.4125f)
                    curveTo(3.19583f, 20.0208f, 3.0f, 19.55f, 3.0f, 19.0f)
                    verticalLineTo(15.0f)
                    curveTo(3.0f, 14.45f, 3.19583f, 13.9792f, 3.5875f, 13.5875f)
                    curveTo(3.97917f, 13.1958f, 4.45f, 13.0f, 5.0f, 13.0f)
                    horizontalLineTo(9.0f)
                    curveTo(9.55f, 13.0f, 10.0208f, 13.1958f, 10.4125f, 13.5875f)
                    curveTo(10.8042f, 13.9792f, 11.0f, 14.45f, 11.0f, 15.0f)
                    verticalLineTo(19.0f)
                    curveTo(11.0f, 19.55f, 10.8042f, 20.0208f, 10.4125f, 20.4125f)
                    curveTo(10.0208f, 20.8042f, 9.55f, 21.0f, 9.0f, 21.0f)
                    horizontalLineTo(5.0f)
                    close()
                    // Top-right cell, spanning x 13 to 21, which leaves the same 2-unit gap
                    // between the columns.
                    moveTo(15.0f, 11.0f)
                    curveTo(14.45f, 11.0f, 13.9792f, 10.8042f, 13.5875f, 10.4125f)
                    curveTo(13.1958f, 10.0208f, 13.0f, 9.55f, 13.0f, 9.0f)
                    verticalLineTo(5.0f)
                    curveTo(13.0f, 4.45f, 13.1958f, 3.97917f, 13.5875f, 3.5875f)
                    curveTo(13.9792f, 3.19583f, 14.45f, 3.0f, 15.0f, 3.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.55f, 3.0f, 20.0208f, 3.19583f, 20.4125f, 3.5875f)
                    curveTo(20.8042f, 3.97917f, 21.0f, 4.45f, 21.0f, 5.0f)
                    verticalLineTo(9.0f)
                    curveTo(21.0f, 9.55f, 20.8042f, 10.0208f, 20.4125f, 10.4125f)
                    curveTo(20.0208f, 10.8042f, 19.55f, 11.0f, 19.0f, 11.0f)
                    horizontalLineTo(15.0f)
                    close()
                    // Bottom-right cell, spanning x and y 13 to 21.
                    moveTo(15.0f, 21.0f)
                    curveTo(14.45f, 21.0f, 13.9792f, 20.8042f, 13.5875f, 20.4125f)
                    curveTo(13.1958f, 20.0208f, 13.0f, 19.55f, 13.0f, 19.0f)
                    verticalLineTo(15.0f)
                    curveTo(13.0f, 14.45f, 13.1958f, 13.9792f, 13.5875f, 13.5875f)
                    curveTo(13.9792f, 13.1958f, 14.45f, 13.0f, 15.0f, 13.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.55f, 13.0f, 20.0208f, 13.1958f, 20.4125f, 13.5875f)
                    curveTo(20.8042f, 13.9792f, 21.0f, 14.45f, 21.0f, 15.0f)
                    verticalLineTo(19.0f)
                    curveTo(21.0f, 19.55f, 20.8042f, 20.0208f, 20.4125f, 20.4125f)
                    curveTo(20.0208f, 20.8042f, 19.55f, 21.0f, 19.0f, 21.0f)
                    horizontalLineTo(15.0f)
                    close()
                    // The holes start here, in a different order from the cells: top-left,
                    // top-right, bottom-right, bottom-left. Each hole pairs with its cell by
                    // coordinates alone and is inset 2 units, for example x 5 to 9 inside 3 to 11.
                    // Every frame is therefore 2 units thick, with rounded outer corners and
                    // square inner ones.
                    moveTo(5.0f, 9.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(9.0f)
                    close()
                    // Hole for the top-right cell, spanning x 15 to 19 and y 5 to 9.
                    moveTo(15.0f, 9.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(9.0f)
                    close()
                    // Hole for the bottom-right cell, spanning x 15 to 19 and y 15 to 19.
                    moveTo(15.0f, 19.0f)
                    horizontalLineTo(19.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(19.0f)
                    close()
                    // Hole for the bottom-left cell, spanning x 5 to 9 and y 15 to 19. It is the
                    // last of the eight subpaths.
                    moveTo(5.0f, 19.0f)
                    horizontalLineTo(9.0f)
                    verticalLineTo(15.0f)
                    horizontalLineTo(5.0f)
                    verticalLineTo(19.0f)
                    close()
                }
            }
                .build()
        // Returns the freshly built vector, since earlier reads that found one cached have already
        // returned above.
        return _gridView!!
    }
