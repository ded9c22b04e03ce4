/*
 * Defines an outlined plus sign as a Compose ImageVector on a 24×24 viewport and caches it in the
 * top-level field _add. The first read of Add builds the vector from one filled path and stores
 * it. Later reads return whatever _add holds while it is non-null; setting it to null makes the
 * next read build a new vector.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Add: ImageVector
    get() {
        if (_add != null) {
            return _add!!
        }
        _add = ImageVector.Builder(
            name = "Plasma.Outlined.Add",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One closed subpath traces the whole outline. The arms are 2 units thick (x or y from
            // 11 to 13) and reach from 5 to 19 on both axes. Each end is rounded around a point
            // one unit in; for example, the bottom end bends from (12, 19) to (11, 18) around (12,
            // 18).
            path(fill = SolidColor(Color.Black)) {
                moveTo(12.0f, 19.0f)
                curveTo(11.7167f, 19.0f, 11.4792f, 18.9042f, 11.2875f, 18.7125f)
                curveTo(11.0958f, 18.5208f, 11.0f, 18.2833f, 11.0f, 18.0f)
                verticalLineTo(13.0f)
                horizontalLineTo(6.0f)
                curveTo(5.71667f, 13.0f, 5.47917f, 12.9042f, 5.2875f, 12.7125f)
                curveTo(5.09583f, 12.5208f, 5.0f, 12.2833f, 5.0f, 12.0f)
                curveTo(5.0f, 11.7167f, 5.09583f, 11.4792f, 5.2875f, 11.2875f)
                curveTo(5.47917f, 11.0958f, 5.71667f, 11.0f, 6.0f, 11.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(6.0f)
                curveTo(11.0f, 5.71667f, 11.0958f, 5.47917f, 11.2875f, 5.2875f)
                curveTo(11.4792f, 5.09583f, 11.7167f, 5.0f, 12.0f, 5.0f)
                curveTo(12.2833f, 5.0f, 12.5208f, 5.09583f, 12.7125f, 5.2875f)
                curveTo(12.9042f, 5.47917f, 13.0f, 5.71667f, 13.0f, 6.0f)
                verticalLineTo(11.0f)
                horizontalLineTo(18.0f)
                curveTo(18.2833f, 11.0f, 18.5208f, 11.0958f, 18.7125f, 11.2875f)
                curveTo(18.9042f, 11.4792f, 19.0f, 11.7167f, 19.0f, 12.0f)
                curveTo(19.0f, 12.2833f, 18.9042f, 12.5208f, 18.7125f, 12.7125f)
                curveTo(18.5208f, 12.9042f, 18.2833f, 13.0f, 18.0f, 13.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(18.0f)
                curveTo(13.0f, 18.2833f, 12.9042f, 18.5208f, 12.7125f, 18.7125f)
                curveTo(12.5208f, 18.9042f, 12.2833f, 19.0f, 12.0f, 19.0f)
                // The last curve ends at (12, 19), the moveTo point, so close() draws no extra
                // segment and only ends the subpath.
                close()
            }
        }
            .build()
        return _add!!
    }

@JvmField
var _add: ImageVector? = null
