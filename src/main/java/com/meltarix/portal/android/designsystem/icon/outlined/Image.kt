/*
 * Builds a 24 by 24 vector drawing on the first read of Image and keeps it in the private _image
 * field for every later read. One path holds four closed subpaths. Under Compose's default nonzero
 * fill rule, the subpaths that turn against the outer rounded square cut holes, and those that
 * turn with it stay filled.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Image: ImageVector
    get() {
        // Once _image is set, the stored vector comes back unchanged, and the builder below runs
        // only while it is still null.
        if (_image != null) {
            return _image!!
        }
        _image = ImageVector.Builder(
            name = "Plasma.Outlined.Image",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // The inner square, 5 to 19 on both axes, runs clockwise on screen, opposite to
                // the outer outline that follows. It is cut out, leaving a frame 2 units thick.
                moveTo(19.0f, 5.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                close()
                moveTo(19.0f, 3.0f)
                horizontalLineTo(5.0f)
                // Each outer corner is a radius-2 arc, for example from (5, 3) to (3, 5).
                curveTo(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(3.0f, 20.1f, 3.9f, 21.0f, 5.0f, 21.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1f, 21.0f, 21.0f, 20.1f, 21.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
                close()
                // A circle of radius 1.5 centred at (14.5, 9.5), with control offsets 0.8284 = 1.5
                // × 0.5523. It turns with the outer outline, so it fills inside the hole.
                moveTo(14.5f, 11.0f)
                curveTo(15.3284f, 11.0f, 16.0f, 10.3284f, 16.0f, 9.5f)
                curveTo(16.0f, 8.67157f, 15.3284f, 8.0f, 14.5f, 8.0f)
                curveTo(13.6716f, 8.0f, 13.0f, 8.67157f, 13.0f, 9.5f)
                curveTo(13.0f, 10.3284f, 13.6716f, 11.0f, 14.5f, 11.0f)
                close()
                // A two-peaked shape on a base at y 18.01. It turns with the outer outline, so it
                // is filled. The last 0.01 rise returns to the start point before close.
                moveTo(17.81f, 16.24f)
                lineTo(16.02f, 13.74f)
                curveTo(15.76f, 13.38f, 15.23f, 13.38f, 14.97f, 13.74f)
                lineTo(13.0f, 16.5f)
                lineTo(10.0f, 12.21f)
                curveTo(9.76f, 11.86f, 9.24f, 11.86f, 9.0f, 12.21f)
                lineTo(6.18f, 16.24f)
                curveTo(6.06f, 16.41f, 6.0f, 16.61f, 6.0f, 16.81f)
                verticalLineTo(18.01f)
                horizontalLineTo(18.0f)
                verticalLineTo(16.81f)
                curveTo(18.0f, 16.6f, 17.93f, 16.4f, 17.81f, 16.23f)
                verticalLineTo(16.24f)
                close()
            }
        }.build()

        return _image!!
    }

private var _image: ImageVector? = null
