/*
 * Builds an envelope glyph once, on the first read of Email, and keeps it in _email for later
 * reads. It uses a 24-unit viewport at 24dp and one black filled path: an outer rounded rectangle
 * with four closed triangular subpaths inside it.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

@JvmField
public var _email: ImageVector? = null

public val Email: ImageVector
    get() {
        if (_email != null) {
            return _email!!
        }
        _email = ImageVector.Builder(
            name = "Plasma.Outlined.Email",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The outer border is a rounded rectangle from (2, 4) to (22, 20), with a corner
                // radius of 2 drawn as cubic curves.
                moveTo(20.0f, 4.0f)
                horizontalLineTo(4.0f)
                curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(2.0f, 19.1f, 2.9f, 20.0f, 4.0f, 20.0f)
                horizontalLineTo(20.0f)
                curveTo(21.1f, 20.0f, 22.0f, 19.1f, 22.0f, 18.0f)
                verticalLineTo(6.0f)
                curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                close()
                // The top triangle hangs from y 6 between x 4.2 and 19.8. Its apex is rounded by a
                // short curve between x 11.4 and 12.6 that reaches about y 13.45.
                moveTo(19.8f, 6.0f)
                lineTo(12.6f, 13.2f)
                curveTo(12.27f, 13.53f, 11.73f, 13.53f, 11.4f, 13.2f)
                lineTo(4.2f, 6.0f)
                horizontalLineTo(19.8f)
                close()
                // The left and right triangles mirror each other about x = 12. Each has its base
                // on a side edge from y 8.2 to 16.8 and its point 4.3 units inward, at x 8.3 or
                // 15.7.
                moveTo(4.0f, 8.2f)
                lineTo(8.3f, 12.5f)
                lineTo(4.0f, 16.8f)
                verticalLineTo(8.2f)
                close()
                // The bottom shape spans x 5.2 to 18.81 and y 13.7 to 18. Its notch curve from x
                // 10.2 to 13.81 dips to about y 15.12, about 1.7 below the top triangle's apex.
                moveTo(5.2f, 18.0f)
                lineTo(9.5f, 13.7f)
                lineTo(10.2f, 14.4f)
                curveTo(11.16f, 15.36f, 12.84f, 15.36f, 13.81f, 14.4f)
                lineTo(14.51f, 13.7f)
                lineTo(18.81f, 18.0f)
                horizontalLineTo(5.2f)
                close()
                moveTo(20.0f, 16.8f)
                lineTo(15.7f, 12.5f)
                lineTo(20.0f, 8.2f)
                verticalLineTo(16.8f)
                close()
            }
        }
            .build()
        return _email!!
    }
