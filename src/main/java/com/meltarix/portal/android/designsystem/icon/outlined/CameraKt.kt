/*
 * Defines an outlined camera as a Compose ImageVector on a 24×24 viewport, built on the first read
 * of Camera and cached in _camera. One filled path holds four closed subpaths: a lens ring made of
 * two concentric circles, then a body made of an outer rounded shape and an inner cutout. The path
 * uses the default nonzero fill rule, so the holes come from winding direction. Each inner subpath
 * runs opposite to the one around it.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Camera: ImageVector
    get() {
        if (_camera != null) {
            return _camera!!
        }
        _camera = ImageVector.Builder(
            name = "Plasma.Outlined.Camera",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(fill = SolidColor(Color.Black)) {
                // The outer lens circle has center (12, 13) and radius 4.5. It is traced from the
                // bottom toward the right, which on screen (y grows downward) is counterclockwise.
                moveTo(12.0f, 17.5f)
                curveTo(13.25f, 17.5f, 14.3123f, 17.0627f, 15.1873f, 16.1877f)
                curveTo(16.0623f, 15.3127f, 16.5f, 14.25f, 16.5f, 13.0f)
                curveTo(16.5f, 11.75f, 16.0623f, 10.6877f, 15.1873f, 9.81267f)
                curveTo(14.3123f, 8.93767f, 13.25f, 8.5f, 12.0f, 8.5f)
                curveTo(10.75f, 8.5f, 9.68733f, 8.93767f, 8.81233f, 9.81267f)
                curveTo(7.93733f, 10.6877f, 7.5f, 11.75f, 7.5f, 13.0f)
                curveTo(7.5f, 14.25f, 7.93733f, 15.3127f, 8.81233f, 16.1877f)
                curveTo(9.68733f, 17.0627f, 10.75f, 17.5f, 12.0f, 17.5f)
                close()
                // The inner lens circle has the same center and radius 2.5. It is traced from the
                // bottom toward the left, which is clockwise. Its winding cancels the outer
                // circle's, leaving a ring 2 units wide.
                moveTo(12.0f, 15.5f)
                curveTo(11.3f, 15.5f, 10.7083f, 15.2583f, 10.225f, 14.775f)
                curveTo(9.74167f, 14.2917f, 9.5f, 13.7f, 9.5f, 13.0f)
                curveTo(9.5f, 12.3f, 9.74167f, 11.7083f, 10.225f, 11.225f)
                curveTo(10.7083f, 10.7417f, 11.3f, 10.5f, 12.0f, 10.5f)
                curveTo(12.7f, 10.5f, 13.2917f, 10.7417f, 13.775f, 11.225f)
                curveTo(14.2583f, 11.7083f, 14.5f, 12.3f, 14.5f, 13.0f)
                curveTo(14.5f, 13.7f, 14.2583f, 14.2917f, 13.775f, 14.775f)
                curveTo(13.2917f, 15.2583f, 12.7f, 15.5f, 12.0f, 15.5f)
                close()
                // The outer body is a rounded rectangle from (2, 5) to (22, 21) with corner radius
                // 2. A raised tab climbs to y 3 between x 7.15 and 16.85. The outline goes up the
                // left side first, which is clockwise on screen.
                moveTo(4.0f, 21.0f)
                curveTo(3.45f, 21.0f, 2.979f, 20.804f, 2.58767f, 20.4127f)
                curveTo(2.196f, 20.021f, 2.0f, 19.55f, 2.0f, 19.0f)
                verticalLineTo(7.0f)
                curveTo(2.0f, 6.45f, 2.196f, 5.97933f, 2.58767f, 5.58767f)
                curveTo(2.97933f, 5.196f, 3.45f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(7.15f)
                lineTo(8.4f, 3.65f)
                curveTo(8.58333f, 3.45f, 8.804f, 3.29167f, 9.06233f, 3.175f)
                curveTo(9.32067f, 3.05833f, 9.59167f, 3.0f, 9.875f, 3.0f)
                horizontalLineTo(14.125f)
                curveTo(14.4083f, 3.0f, 14.6793f, 3.05833f, 14.9373f, 3.175f)
                curveTo(15.1957f, 3.29167f, 15.4167f, 3.45f, 15.6f, 3.65f)
                lineTo(16.85f, 5.0f)
                horizontalLineTo(20.0f)
                curveTo(20.55f, 5.0f, 21.0207f, 5.19567f, 21.4123f, 5.58767f)
                curveTo(21.804f, 5.97933f, 22.0f, 6.45f, 22.0f, 7.0f)
                verticalLineTo(19.0f)
                curveTo(22.0f, 19.55f, 21.8043f, 20.0207f, 21.4123f, 20.4127f)
                curveTo(21.0207f, 20.8043f, 20.55f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(4.0f)
                close()
                // The inner cutout is a rectangle from (4, 7) to (20, 19) with a sloped notch
                // rising to y 5 between x 9.875 and 14.125, traced counterclockwise to cancel the
                // outer body. The lens ring (x 7.5 to 16.5, y 8.5 to 17.5) sits inside this
                // cutout, where the body's winding sums to zero, so the ring's winding alone
                // decides its fill.
                moveTo(4.0f, 19.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(15.95f)
                lineTo(14.125f, 5.0f)
                horizontalLineTo(9.875f)
                lineTo(8.05f, 7.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(19.0f)
                close()
            }
        }
            .build()
        return _camera!!
    }

@JvmField
var _camera: ImageVector? = null
