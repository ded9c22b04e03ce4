/*
 * Builds a 24 by 24 vector drawing on the first read of list and caches it in the private _list
 * field, so later reads skip the builder. One black-filled path holds six closed subpaths: three
 * round-ended bars on the right and three round dots to their left. The rows are centred at y 8,
 * 12 and 16, four units apart. Every subpath turns the same way and none overlap, so all six fill.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val list: ImageVector
    get() {
        // The field is null only before the first read; after that the stored vector is returned
        // as is.
        if (_list != null) {
            return _list!!
        }
        // The default size of 24dp equals the 24-unit viewport, so one unit draws as 1dp; at 48dp
        // each unit becomes 2dp.
        _list = ImageVector.Builder(
            name = "Plasma.Outlined.List",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Color(0xFF000000) is opaque black in ARGB order. The single path gives all six
            // shapes that one fill.
            path(fill = SolidColor(Color(0xFF000000))) {
                // The first bar spans x 7 to 21 and y 7 to 9: a straight run from 8 to 20 with a
                // radius-1 half-circle cap at each end.
                moveTo(8.0f, 9.0f)
                // Each quarter of a cap is split into two cubic pieces that meet near the 45°
                // point (7.2875, 8.7125), about 0.71 from the cap centre (8, 8) on each axis.
                curveTo(7.71667f, 9.0f, 7.47917f, 8.90417f, 7.2875f, 8.7125f)
                curveTo(7.09583f, 8.52083f, 7.0f, 8.28333f, 7.0f, 8.0f)
                curveTo(7.0f, 7.71667f, 7.09583f, 7.47917f, 7.2875f, 7.2875f)
                curveTo(7.47917f, 7.09583f, 7.71667f, 7.0f, 8.0f, 7.0f)
                horizontalLineTo(20.0f)
                curveTo(20.2833f, 7.0f, 20.5208f, 7.09583f, 20.7125f, 7.2875f)
                curveTo(20.9042f, 7.47917f, 21.0f, 7.71667f, 21.0f, 8.0f)
                curveTo(21.0f, 8.28333f, 20.9042f, 8.52083f, 20.7125f, 8.7125f)
                curveTo(20.5208f, 8.90417f, 20.2833f, 9.0f, 20.0f, 9.0f)
                horizontalLineTo(8.0f)
                close()
                // The second bar is the first shifted down 4 units. Since each bar is 2 tall, a
                // 2-unit gap remains between them.
                moveTo(8.0f, 13.0f)
                curveTo(7.71667f, 13.0f, 7.47917f, 12.9042f, 7.2875f, 12.7125f)
                curveTo(7.09583f, 12.5208f, 7.0f, 12.2833f, 7.0f, 12.0f)
                curveTo(7.0f, 11.7167f, 7.09583f, 11.4792f, 7.2875f, 11.2875f)
                curveTo(7.47917f, 11.0958f, 7.71667f, 11.0f, 8.0f, 11.0f)
                horizontalLineTo(20.0f)
                curveTo(20.2833f, 11.0f, 20.5208f, 11.0958f, 20.7125f, 11.2875f)
                curveTo(20.9042f, 11.4792f, 21.0f, 11.7167f, 21.0f, 12.0f)
                curveTo(21.0f, 12.2833f, 20.9042f, 12.5208f, 20.7125f, 12.7125f)
                curveTo(20.5208f, 12.9042f, 20.2833f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(8.0f)
                close()
                // The third bar is shifted down another 4 units and spans y 15 to 17.
                moveTo(8.0f, 17.0f)
                curveTo(7.71667f, 17.0f, 7.47917f, 16.9042f, 7.2875f, 16.7125f)
                curveTo(7.09583f, 16.5208f, 7.0f, 16.2833f, 7.0f, 16.0f)
                curveTo(7.0f, 15.7167f, 7.09583f, 15.4792f, 7.2875f, 15.2875f)
                curveTo(7.47917f, 15.0958f, 7.71667f, 15.0f, 8.0f, 15.0f)
                horizontalLineTo(20.0f)
                curveTo(20.2833f, 15.0f, 20.5208f, 15.0958f, 20.7125f, 15.2875f)
                curveTo(20.9042f, 15.4792f, 21.0f, 15.7167f, 21.0f, 16.0f)
                curveTo(21.0f, 16.2833f, 20.9042f, 16.5208f, 20.7125f, 16.7125f)
                curveTo(20.5208f, 16.9042f, 20.2833f, 17.0f, 20.0f, 17.0f)
                horizontalLineTo(8.0f)
                close()
                // The first dot is a radius-1 circle centred at (4, 8), built from eight cubic
                // pieces like the caps. Its right edge at x 5 leaves 2 units before the bar starts
                // at x 7.
                moveTo(4.0f, 9.0f)
                curveTo(3.71667f, 9.0f, 3.47917f, 8.90417f, 3.2875f, 8.7125f)
                curveTo(3.09583f, 8.52083f, 3.0f, 8.28333f, 3.0f, 8.0f)
                curveTo(3.0f, 7.71667f, 3.09583f, 7.47917f, 3.2875f, 7.2875f)
                curveTo(3.47917f, 7.09583f, 3.71667f, 7.0f, 4.0f, 7.0f)
                curveTo(4.28333f, 7.0f, 4.52083f, 7.09583f, 4.7125f, 7.2875f)
                curveTo(4.90417f, 7.47917f, 5.0f, 7.71667f, 5.0f, 8.0f)
                curveTo(5.0f, 8.28333f, 4.90417f, 8.52083f, 4.7125f, 8.7125f)
                curveTo(4.52083f, 8.90417f, 4.28333f, 9.0f, 4.0f, 9.0f)
                close()
                // The second dot is centred at (4, 12), level with the middle bar; the third
                // follows at (4, 16).
                moveTo(4.0f, 13.0f)
                curveTo(3.71667f, 13.0f, 3.47917f, 12.9042f, 3.2875f, 12.7125f)
                curveTo(3.09583f, 12.5208f, 3.0f, 12.2833f, 3.0f, 12.0f)
                curveTo(3.0f, 11.7167f, 3.09583f, 11.4792f, 3.2875f, 11.2875f)
                curveTo(3.47917f, 11.0958f, 3.71667f, 11.0f, 4.0f, 11.0f)
                curveTo(4.28333f, 11.0f, 4.52083f, 11.0958f, 4.7125f, 11.2875f)
                curveTo(4.90417f, 11.4792f, 5.0f, 11.7167f, 5.0f, 12.0f)
                curveTo(5.0f, 12.2833f, 4.90417f, 12.5208f, 4.7125f, 12.7125f)
                curveTo(4.52083f, 12.9042f, 4.28333f, 13.0f, 4.0f, 13.0f)
                close()
                moveTo(4.0f, 17.0f)
                curveTo(3.71667f, 17.0f, 3.47917f, 16.9042f, 3.2875f, 16.7125f)
                curveTo(3.09583f, 16.5208f, 3.0f, 16.2833f, 3.0f, 16.0f)
                curveTo(3.0f, 15.7167f, 3.09583f, 15.4792f, 3.2875f, 15.2875f)
                curveTo(3.47917f, 15.0958f, 3.71667f, 15.0f, 4.0f, 15.0f)
                curveTo(4.28333f, 15.0f, 4.52083f, 15.0958f, 4.7125f, 15.2875f)
                curveTo(4.90417f, 15.4792f, 5.0f, 15.7167f, 5.0f, 16.0f)
                curveTo(5.0f, 16.2833f, 4.90417f, 16.5208f, 4.7125f, 16.7125f)
                curveTo(4.52083f, 16.9042f, 4.28333f, 17.0f, 4.0f, 17.0f)
                close()
            }
        }.build()

        return _list!!
    }

/**
 * Backing cache for list; it starts null and the getter's first call fills it.
 */
private var _list: ImageVector? = null
