/*
 * Defines an outlined left-pointing arrow as a Compose ImageVector on a 24×24 viewport, built from
 * one filled path. The getter builds the vector on first read and keeps it in _arrowLeft. After
 * that it returns the same instance for as long as the field is non-null.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val ArrowLeft: ImageVector
    get() {
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        _arrowLeft = ImageVector.Builder(
            name = "Plasma.Outlined.ArrowLeft",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // One closed subpath forms the arrow. The shaft is 2 units thick (y 11 to 13) and runs
            // from x 7.82 to a rounded right end at x 20. It joins a head whose tip is rounded
            // around (4.42, 12) and whose two arms end in rounded caps near (12, 19.6) and (12,
            // 4.42).
            path(fill = SolidColor(Color.Black)) {
                moveTo(7.8248f, 12.9998f)
                // The lower arm leaves the shaft at 45 degrees: going from (7.82, 13) to (12.72,
                // 17.90) moves 4.9 units on each axis.
                lineTo(12.7248f, 17.8998f)
                curveTo(12.9248f, 18.0998f, 13.0206f, 18.3331f, 13.0123f, 18.5998f)
                curveTo(13.004f, 18.8665f, 12.8998f, 19.0998f, 12.6998f, 19.2998f)
                curveTo(12.4998f, 19.4831f, 12.2665f, 19.579f, 11.9998f, 19.5873f)
                curveTo(11.7331f, 19.5956f, 11.4998f, 19.4998f, 11.2998f, 19.2998f)
                lineTo(4.6998f, 12.6998f)
                curveTo(4.5998f, 12.5998f, 4.52897f, 12.4915f, 4.4873f, 12.3748f)
                curveTo(4.44564f, 12.2581f, 4.4248f, 12.1331f, 4.4248f, 11.9998f)
                curveTo(4.4248f, 11.8665f, 4.44564f, 11.7415f, 4.4873f, 11.6248f)
                curveTo(4.52897f, 11.5081f, 4.5998f, 11.3998f, 4.6998f, 11.2998f)
                lineTo(11.2998f, 4.6998f)
                curveTo(11.4831f, 4.51647f, 11.7123f, 4.4248f, 11.9873f, 4.4248f)
                curveTo(12.2623f, 4.4248f, 12.4998f, 4.51647f, 12.6998f, 4.6998f)
                curveTo(12.8998f, 4.8998f, 12.9998f, 5.1373f, 12.9998f, 5.4123f)
                curveTo(12.9998f, 5.6873f, 12.8998f, 5.9248f, 12.6998f, 6.1248f)
                // The upper arm comes back to the shaft the same way, from (12.70, 6.12) to (7.82,
                // 11.0), so the shaft's top edge starts at y 11.
                lineTo(7.8248f, 10.9998f)
                horizontalLineTo(18.9998f)
                curveTo(19.2831f, 10.9998f, 19.5206f, 11.0956f, 19.7123f, 11.2873f)
                curveTo(19.904f, 11.479f, 19.9998f, 11.7165f, 19.9998f, 11.9998f)
                curveTo(19.9998f, 12.2831f, 19.904f, 12.5206f, 19.7123f, 12.7123f)
                curveTo(19.5206f, 12.904f, 19.2831f, 12.9998f, 18.9998f, 12.9998f)
                // This runs the shaft's bottom edge back to (7.82, 13), the moveTo point, before
                // closing.
                horizontalLineTo(7.8248f)
                close()
            }
        }
            .build()
        return _arrowLeft!!
    }

@JvmField
var _arrowLeft: ImageVector? = null
