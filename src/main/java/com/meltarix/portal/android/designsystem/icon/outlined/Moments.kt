/*
 * Builds a 24 by 24 vector drawing on the first read of moments and keeps it in the private
 * _moments field for later reads. One black path combines six subpaths under the nonzero fill
 * rule: a rounded rectangle with two rectangular holes, a two-peaked shape inside the upper hole,
 * and a tall pill on each side. The holes turn against the rectangle, and the peaks turn with it,
 * which is why the peaks fill inside a cut-out.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val moments: ImageVector
    get() {
        if (_moments != null) {
            return _moments!!
        }
        _moments = ImageVector.Builder(
            name = "Plasma.Outlined.Moments",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // The two-peaked shape spans about x 7.2 to 16.3 and y 9.27 to 13.45. It turns
                // clockwise like the rectangle, so inside the upper hole its winding sums to +1
                // and it fills.
                moveTo(13.3115f, 9.27051f)
                curveTo(13.478f, 9.27062f, 13.611f, 9.33748f, 13.7109f, 9.4707f)
                lineTo(16.1357f, 12.6455f)
                curveTo(16.2691f, 12.8122f, 16.2899f, 12.9876f, 16.1982f, 13.1709f)
                curveTo(16.1066f, 13.3539f, 15.9527f, 13.4452f, 15.7363f, 13.4453f)
                horizontalLineTo(7.78613f)
                curveTo(7.56953f, 13.4453f, 7.41492f, 13.3541f, 7.32324f, 13.1709f)
                curveTo(7.23161f, 12.9876f, 7.25253f, 12.8121f, 7.38574f, 12.6455f)
                lineTo(9.06152f, 10.4453f)
                curveTo(9.16146f, 10.3122f, 9.29448f, 10.2452f, 9.46094f, 10.2451f)
                curveTo(9.6276f, 10.2451f, 9.76133f, 10.312f, 9.86133f, 10.4453f)
                lineTo(11.0107f, 11.9453f)
                lineTo(12.9111f, 9.4707f)
                curveTo(13.0111f, 9.33737f, 13.1449f, 9.27051f, 13.3115f, 9.27051f)
                close()
                // The rectangle spans x 4 to 20 and y 2 to 21 with corner radius 2; its control
                // offsets near 1.1045 = 2 × 0.5523.
                moveTo(18.0f, 2.0f)
                curveTo(19.1045f, 2.00003f, 19.9999f, 2.89551f, 20.0f, 4.0f)
                verticalLineTo(19.0f)
                curveTo(20.0f, 20.1046f, 19.1046f, 21.0f, 18.0f, 21.0f)
                horizontalLineTo(6.0f)
                curveTo(4.89543f, 21.0f, 4.0f, 20.1046f, 4.0f, 19.0f)
                verticalLineTo(4.0f)
                curveTo(4.00001f, 2.89543f, 4.89543f, 1.99999f, 6.0f, 2.0f)
                horizontalLineTo(18.0f)
                close()
                // This counter-clockwise strip, x 6 to 18 and y 17 to 19, is cut out and leaves a
                // 2-unit bottom border.
                moveTo(6.0f, 19.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(19.0f)
                close()
                // This hole spans x 6 to 18 and y 4 to 15, so a filled band from y 15 to 17
                // remains between the two holes.
                moveTo(6.0f, 15.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(15.0f)
                close()
                // The left pill spans x 1 to 3 and y 4 to 19 with radius-1 ends, 1 unit clear of
                // the rectangle at x 4; the right pill mirrors it at x 21 to 23.
                moveTo(2.0f, 4.0f)
                curveTo(2.55228f, 4.0f, 3.0f, 4.44772f, 3.0f, 5.0f)
                verticalLineTo(18.0f)
                curveTo(3.0f, 18.5523f, 2.55228f, 19.0f, 2.0f, 19.0f)
                curveTo(1.44772f, 19.0f, 1.0f, 18.5523f, 1.0f, 18.0f)
                verticalLineTo(5.0f)
                curveTo(1.0f, 4.44772f, 1.44772f, 4.0f, 2.0f, 4.0f)
                close()
                moveTo(22.0f, 4.0f)
                curveTo(22.5523f, 4.0f, 23.0f, 4.44772f, 23.0f, 5.0f)
                verticalLineTo(18.0f)
                curveTo(23.0f, 18.5523f, 22.5523f, 19.0f, 22.0f, 19.0f)
                curveTo(21.4477f, 19.0f, 21.0f, 18.5523f, 21.0f, 18.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 4.44772f, 21.4477f, 4.0f, 22.0f, 4.0f)
                close()
            }
        }.build()

        return _moments!!
    }

private var _moments: ImageVector? = null
