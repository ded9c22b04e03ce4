/*
 * Defines an outlined check mark as a Compose ImageVector on a 24×24 viewport. It is built from
 * one filled path on the first read of Check and cached in _check for later reads.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Check: ImageVector
    get() {
        if (_check != null) {
            return _check!!
        }
        _check = ImageVector.Builder(
            name = "Plasma.Outlined.Check",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One closed subpath traces the mark. The long arm runs from the inner corner (9.55,
            // 15.15) up to a rounded end near (19.72, 7.39), then the path comes back along the
            // lower edge to the bottom corner at (9.55, 17.6). From there it goes out along the
            // short arm to a rounded end near (4.26, 12.29) and back to the inner corner.
            path(fill = SolidColor(Color.Black)) {
                moveTo(9.54972f, 15.15f)
                // The long arm rises at 45 degrees: going from (9.55, 15.15) to (18.02, 6.675)
                // changes both coordinates by 8.475.
                lineTo(18.0247f, 6.675f)
                curveTo(18.2247f, 6.475f, 18.4581f, 6.375f, 18.7247f, 6.375f)
                curveTo(18.9914f, 6.375f, 19.2247f, 6.475f, 19.4247f, 6.675f)
                curveTo(19.6247f, 6.875f, 19.7247f, 7.1125f, 19.7247f, 7.3875f)
                curveTo(19.7247f, 7.6625f, 19.6247f, 7.9f, 19.4247f, 8.1f)
                lineTo(10.2497f, 17.3f)
                curveTo(10.0497f, 17.5f, 9.81639f, 17.6f, 9.54972f, 17.6f)
                curveTo(9.28305f, 17.6f, 9.04972f, 17.5f, 8.84972f, 17.3f)
                lineTo(4.54972f, 13.0f)
                curveTo(4.34972f, 12.8f, 4.25389f, 12.5625f, 4.26222f, 12.2875f)
                curveTo(4.27055f, 12.0125f, 4.37472f, 11.775f, 4.57472f, 11.575f)
                curveTo(4.77472f, 11.375f, 5.01222f, 11.275f, 5.28722f, 11.275f)
                curveTo(5.56222f, 11.275f, 5.79972f, 11.375f, 5.99972f, 11.575f)
                // This line ends exactly at the moveTo point, so close() adds no visible segment.
                lineTo(9.54972f, 15.15f)
                close()
            }
        }
            .build()
        return _check!!
    }

@JvmField
var _check: ImageVector? = null
