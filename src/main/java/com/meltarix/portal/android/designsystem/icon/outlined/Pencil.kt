/*
 * Builds a 24 by 24 vector drawing on the first read of pencil and stores it in the private
 * _pencil field for later reads. One black path holds a 45° bar outline and a narrower strip
 * inside it. The strip turns the other way, so under the nonzero rule it is cut out, leaving a
 * frame about 2 units thick.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val pencil: ImageVector
    get() {
        if (_pencil != null) {
            return _pencil!!
        }
        _pencil = ImageVector.Builder(
            name = "Plasma.Outlined.Pencil",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // The inner strip turns counter-clockwise on screen. Its long edges lie on x + y =
                // 25.425 and x + y = 22.575, 2.85 apart on that sum, which is about 2.0 units
                // across the 45° line.
                moveTo(5.0f, 19.0f)
                horizontalLineTo(6.425f)
                lineTo(16.2f, 9.225f)
                lineTo(14.775f, 7.8f)
                lineTo(5.0f, 17.575f)
                verticalLineTo(19.0f)
                close()
                // The outer outline turns clockwise. Its diagonals lie near x + y = 19.75 and x +
                // y = 28.25, each 2.825 from a strip edge, so both sides of the frame are about
                // 2.0 thick.
                moveTo(4.0f, 21.0f)
                curveTo(3.71667f, 21.0f, 3.47917f, 20.9042f, 3.2875f, 20.7125f)
                curveTo(3.09583f, 20.5208f, 3.0f, 20.2833f, 3.0f, 20.0f)
                verticalLineTo(17.575f)
                curveTo(3.0f, 17.3083f, 3.05f, 17.0542f, 3.15f, 16.8125f)
                curveTo(3.25f, 16.5708f, 3.39167f, 16.3583f, 3.575f, 16.175f)
                lineTo(16.2f, 3.575f)
                curveTo(16.4f, 3.39167f, 16.6208f, 3.25f, 16.8625f, 3.15f)
                curveTo(17.1042f, 3.05f, 17.3583f, 3.0f, 17.625f, 3.0f)
                curveTo(17.8917f, 3.0f, 18.15f, 3.05f, 18.4f, 3.15f)
                curveTo(18.65f, 3.25f, 18.8667f, 3.4f, 19.05f, 3.6f)
                lineTo(20.425f, 5.0f)
                curveTo(20.625f, 5.18333f, 20.7708f, 5.4f, 20.8625f, 5.65f)
                curveTo(20.9542f, 5.9f, 21.0f, 6.15f, 21.0f, 6.4f)
                curveTo(21.0f, 6.66667f, 20.9542f, 6.92083f, 20.8625f, 7.1625f)
                curveTo(20.7708f, 7.40417f, 20.625f, 7.625f, 20.425f, 7.825f)
                lineTo(7.825f, 20.425f)
                curveTo(7.64167f, 20.6083f, 7.42917f, 20.75f, 7.1875f, 20.85f)
                curveTo(6.94583f, 20.95f, 6.69167f, 21.0f, 6.425f, 21.0f)
                horizontalLineTo(4.0f)
                close()
                moveTo(15.475f, 8.525f)
                lineTo(14.775f, 7.8f)
                lineTo(16.2f, 9.225f)
                lineTo(15.475f, 8.525f)
                close()
            }
        }.build()

        return _pencil!!
    }

/**
 * Cache for pencil; it stays null until the getter first builds it.
 */
private var _pencil: ImageVector? = null
