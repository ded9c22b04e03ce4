/*
 * Lazily builds and caches a 24 by 24 outlined upload icon as an ImageVector. On first read, the
 * Upload getter draws one black-filled path made of two closed subpaths: a tray along the bottom
 * and an upward arrow above it. The result is stored in the private _upload field, and later reads
 * return that stored object.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until Upload is first read. After that it holds the built vector, and nothing in this file
 * clears it.
 */
private var _upload: ImageVector? = null

val Upload: ImageVector
    get() {
        // Once the icon exists, every read returns the same instance and the path commands below
        // are not run again.
        if (_upload != null) {
            return _upload!!
        }

        // The viewport is 24 by 24 units and the default size is 24dp, so at default size one path
        // unit is one dp.
        _upload = ImageVector.Builder(
            name = "Plasma.Outlined.Upload",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Both shapes are subpaths of this single path, so they share one fill and are drawn
            // as one shape.
            path(
                fill = SolidColor(Color.Black)
            ) {
                // Tray subpath. It starts at the bottom-left (6, 19.57), rounds a radius-2 corner
                // to (4, 17.57) and rises to 15.57. A half-circle cap through (5, 14.57) joins the
                // two-unit-thick wall, which then comes back down to the inner floor at y 17.57.
                // The right side mirrors this, and the path returns along the bottom edge.
                moveTo(6.0f, 19.5749f)
                curveTo(5.44987f, 19.5749f, 4.9792f, 19.3792f, 4.58747f, 18.9875f)
                curveTo(4.19573f, 18.5957f, 4.0f, 18.1251f, 4.0f, 17.5749f)
                verticalLineTo(15.5749f)
                curveTo(4.0f, 15.2915f, 4.09573f, 15.0541f, 4.28747f, 14.8624f)
                curveTo(4.4792f, 14.6707f, 4.71653f, 14.5749f, 5.0f, 14.5749f)
                curveTo(5.28347f, 14.5749f, 5.5208f, 14.6707f, 5.71253f, 14.8624f)
                curveTo(5.90427f, 15.0541f, 6.0f, 15.2915f, 6.0f, 15.5749f)
                verticalLineTo(17.5749f)
                horizontalLineTo(18.0f)
                verticalLineTo(15.5749f)
                curveTo(18.0f, 15.2915f, 18.0957f, 15.0541f, 18.2875f, 14.8624f)
                curveTo(18.4792f, 14.6707f, 18.7165f, 14.5749f, 19.0f, 14.5749f)
                curveTo(19.2835f, 14.5749f, 19.5208f, 14.6707f, 19.7125f, 14.8624f)
                curveTo(19.9043f, 15.0541f, 20.0f, 15.2915f, 20.0f, 15.5749f)
                verticalLineTo(17.5749f)
                curveTo(20.0f, 18.1248f, 19.8043f, 18.5957f, 19.4125f, 18.9875f)
                curveTo(19.0208f, 19.3792f, 18.5501f, 19.5749f, 18.0f, 19.5749f)
                horizontalLineTo(6.0f)
                close()
                // Arrow subpath. It starts at the shaft's left edge under the head (11, 7.43),
                // goes out to the rounded left wing tip near (7.7, 8.6) and up to the apex at (12,
                // 4). It then comes down to the right wing tip and back in at (13, 7.43).
                moveTo(11.0f, 7.42507f)
                lineTo(9.12507f, 9.3f)
                curveTo(8.92507f, 9.5f, 8.68747f, 9.59573f, 8.41253f, 9.58747f)
                curveTo(8.1376f, 9.5792f, 7.9f, 9.47493f, 7.7f, 9.27493f)
                curveTo(7.51653f, 9.07493f, 7.4208f, 8.8416f, 7.41253f, 8.57493f)
                curveTo(7.40427f, 8.30827f, 7.5f, 8.07493f, 7.7f, 7.87493f)
                lineTo(11.3f, 4.27493f)
                curveTo(11.4f, 4.17493f, 11.5083f, 4.104f, 11.6251f, 4.0624f)
                curveTo(11.7419f, 4.0208f, 11.8667f, 4.0f, 12.0f, 4.0f)
                curveTo(12.1333f, 4.0f, 12.2584f, 4.0208f, 12.3749f, 4.0624f)
                curveTo(12.4915f, 4.104f, 12.6f, 4.17493f, 12.7f, 4.27493f)
                lineTo(16.3f, 7.87493f)
                curveTo(16.5f, 8.07493f, 16.5957f, 8.30827f, 16.5875f, 8.57493f)
                curveTo(16.5792f, 8.8416f, 16.4832f, 9.07493f, 16.3f, 9.27493f)
                curveTo(16.1f, 9.47493f, 15.8624f, 9.5792f, 15.5875f, 9.58747f)
                curveTo(15.3125f, 9.59573f, 15.0749f, 9.5f, 14.8749f, 9.3f)
                lineTo(13.0f, 7.42507f)
                // The shaft is two units wide, from x 11 to 13. Its rounded bottom end reaches
                // (12, 15.57), and the path then returns up the left edge.
                verticalLineTo(14.5749f)
                curveTo(13.0f, 14.8584f, 12.9043f, 15.0957f, 12.7125f, 15.2875f)
                curveTo(12.5208f, 15.4792f, 12.2835f, 15.5749f, 12.0f, 15.5749f)
                curveTo(11.7165f, 15.5749f, 11.4792f, 15.4792f, 11.2875f, 15.2875f)
                curveTo(11.0957f, 15.0957f, 11.0f, 14.8584f, 11.0f, 14.5749f)
                verticalLineTo(7.42507f)
                close()
            }
        }.build()

        // _upload was assigned just above, so the non-null assertion holds.
        return _upload!!
    }
