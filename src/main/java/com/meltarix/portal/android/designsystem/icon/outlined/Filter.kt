/*
 * Builds a 24 by 24 outlined filter icon as a Compose ImageVector the first time Filter is read,
 * and keeps it in a file-private variable for later reads. The getter returns the cached vector if
 * one is stored. Otherwise it runs the vector Builder with a single black-filled path and stores
 * the result. The path draws three horizontal rows of rounded bars, each broken by a small gap and
 * crossed by an upright knob 2 units wide and 6 tall, like a set of slider controls. Nothing in
 * this file resets the cache, so once it is stored every later read returns that same instance.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Holds the built vector. It is null until the first read of Filter, and only the getter below
 * assigns it.
 */
private var _filter: ImageVector? = null

val Filter: ImageVector
    get() {
        // A stored vector short-circuits the getter, so the path commands below run only on a read
        // that finds the cache empty.
        if (_filter != null) {
            return _filter!!
        }
        // A 24dp default size against a 24-unit viewport makes one path unit one dp at the default
        // size. Drawing the icon larger scales the whole viewport, so the coordinates below stay
        // within 0 to 24.
        _filter =
            Builder(
                name = "Plasma.Outlined.Filter",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // The path is fill only: stroke is null and its width is 0, so the cap, join and
                // miter values have no visible effect. The six subpaths never overlap, so the
                // NonZero rule fills each one whole.
                path(
                    fill = SolidColor(Color.Black),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = NonZero
                ) {
                    // Bottom row, centred on y 18. This is an upright knob from x 11 to 13
                    // spanning y 15 to 21, joined on its right to a bar that runs to x 21 between
                    // y 17 and 19. Each rounded end has radius 1 and is drawn as two cubic
                    // segments meeting near the 45 degree point. For example, the curve runs from
                    // (12, 21) through (11.2875, 20.7125) to (11, 20), since 12 minus 0.7125 is
                    // close to 1 over root 2.
                    moveTo(12.0f, 21.0f)
                    curveTo(11.7167f, 21.0f, 11.4792f, 20.9042f, 11.2875f, 20.7125f)
                    curveTo(11.0958f, 20.5208f, 11.0f, 20.2833f, 11.0f, 20.0f)
                    verticalLineTo(16.0f)
                    curveTo(11.0f, 15.7167f, 11.0958f, 15.4792f, 11.2875f, 15.2875f)
                    curveTo(11.4792f, 15.0958f, 11.7167f, 15.0f, 12.0f, 15.0f)
                    curveTo(12.2833f, 15.0f, 12.5208f, 15.0958f, 12.7125f, 15.2875f)
                    curveTo(12.9042f, 15.4792f, 13.0f, 15.7167f, 13.0f, 16.0f)
                    verticalLineTo(17.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.2833f, 17.0f, 20.5208f, 17.0958f, 20.7125f, 17.2875f)
                    curveTo(20.9042f, 17.4792f, 21.0f, 17.7167f, 21.0f, 18.0f)
                    curveTo(21.0f, 18.2833f, 20.9042f, 18.5208f, 20.7125f, 18.7125f)
                    curveTo(20.5208f, 18.9042f, 20.2833f, 19.0f, 20.0f, 19.0f)
                    horizontalLineTo(13.0f)
                    verticalLineTo(20.0f)
                    curveTo(13.0f, 20.2833f, 12.9042f, 20.5208f, 12.7125f, 20.7125f)
                    curveTo(12.5208f, 20.9042f, 12.2833f, 21.0f, 12.0f, 21.0f)
                    close()
                    // Left part of the bottom row, from x 3 to 9 with fully rounded ends. The gap
                    // from x 9 to 11 separates it from the knob.
                    moveTo(4.0f, 19.0f)
                    curveTo(3.71667f, 19.0f, 3.47917f, 18.9042f, 3.2875f, 18.7125f)
                    curveTo(3.09583f, 18.5208f, 3.0f, 18.2833f, 3.0f, 18.0f)
                    curveTo(3.0f, 17.7167f, 3.09583f, 17.4792f, 3.2875f, 17.2875f)
                    curveTo(3.47917f, 17.0958f, 3.71667f, 17.0f, 4.0f, 17.0f)
                    horizontalLineTo(8.0f)
                    curveTo(8.28333f, 17.0f, 8.52083f, 17.0958f, 8.7125f, 17.2875f)
                    curveTo(8.90417f, 17.4792f, 9.0f, 17.7167f, 9.0f, 18.0f)
                    curveTo(9.0f, 18.2833f, 8.90417f, 18.5208f, 8.7125f, 18.7125f)
                    curveTo(8.52083f, 18.9042f, 8.28333f, 19.0f, 8.0f, 19.0f)
                    horizontalLineTo(4.0f)
                    close()
                    // Middle row, centred on y 12. This is a knob at x 7 to 9 spanning y 9 to 15,
                    // joined on its left to a bar reaching x 3.
                    moveTo(8.0f, 15.0f)
                    curveTo(7.71667f, 15.0f, 7.47917f, 14.9042f, 7.2875f, 14.7125f)
                    curveTo(7.09583f, 14.5208f, 7.0f, 14.2833f, 7.0f, 14.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.71667f, 13.0f, 3.47917f, 12.9042f, 3.2875f, 12.7125f)
                    curveTo(3.09583f, 12.5208f, 3.0f, 12.2833f, 3.0f, 12.0f)
                    curveTo(3.0f, 11.7167f, 3.09583f, 11.4792f, 3.2875f, 11.2875f)
                    curveTo(3.47917f, 11.0958f, 3.71667f, 11.0f, 4.0f, 11.0f)
                    horizontalLineTo(7.0f)
                    verticalLineTo(10.0f)
                    curveTo(7.0f, 9.71667f, 7.09583f, 9.47917f, 7.2875f, 9.2875f)
                    curveTo(7.47917f, 9.09583f, 7.71667f, 9.0f, 8.0f, 9.0f)
                    curveTo(8.28333f, 9.0f, 8.52083f, 9.09583f, 8.7125f, 9.2875f)
                    curveTo(8.90417f, 9.47917f, 9.0f, 9.71667f, 9.0f, 10.0f)
                    verticalLineTo(14.0f)
                    curveTo(9.0f, 14.2833f, 8.90417f, 14.5208f, 8.7125f, 14.7125f)
                    curveTo(8.52083f, 14.9042f, 8.28333f, 15.0f, 8.0f, 15.0f)
                    close()
                    // Right part of the middle row, from x 11 to 21. It leaves a 2-unit gap after
                    // the knob, which ends at x 9.
                    moveTo(12.0f, 13.0f)
                    curveTo(11.7167f, 13.0f, 11.4792f, 12.9042f, 11.2875f, 12.7125f)
                    curveTo(11.0958f, 12.5208f, 11.0f, 12.2833f, 11.0f, 12.0f)
                    curveTo(11.0f, 11.7167f, 11.0958f, 11.4792f, 11.2875f, 11.2875f)
                    curveTo(11.4792f, 11.0958f, 11.7167f, 11.0f, 12.0f, 11.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.2833f, 11.0f, 20.5208f, 11.0958f, 20.7125f, 11.2875f)
                    curveTo(20.9042f, 11.4792f, 21.0f, 11.7167f, 21.0f, 12.0f)
                    curveTo(21.0f, 12.2833f, 20.9042f, 12.5208f, 20.7125f, 12.7125f)
                    curveTo(20.5208f, 12.9042f, 20.2833f, 13.0f, 20.0f, 13.0f)
                    horizontalLineTo(12.0f)
                    close()
                    // Top row, centred on y 6. This is a knob at x 15 to 17 spanning y 3 to 9,
                    // with a bar to its right ending at x 21.
                    moveTo(16.0f, 9.0f)
                    curveTo(15.7167f, 9.0f, 15.4792f, 8.90417f, 15.2875f, 8.7125f)
                    curveTo(15.0958f, 8.52083f, 15.0f, 8.28333f, 15.0f, 8.0f)
                    verticalLineTo(4.0f)
                    curveTo(15.0f, 3.71667f, 15.0958f, 3.47917f, 15.2875f, 3.2875f)
                    curveTo(15.4792f, 3.09583f, 15.7167f, 3.0f, 16.0f, 3.0f)
                    curveTo(16.2833f, 3.0f, 16.5208f, 3.09583f, 16.7125f, 3.2875f)
                    curveTo(16.9042f, 3.47917f, 17.0f, 3.71667f, 17.0f, 4.0f)
                    verticalLineTo(5.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.2833f, 5.0f, 20.5208f, 5.09583f, 20.7125f, 5.2875f)
                    curveTo(20.9042f, 5.47917f, 21.0f, 5.71667f, 21.0f, 6.0f)
                    curveTo(21.0f, 6.28333f, 20.9042f, 6.52083f, 20.7125f, 6.7125f)
                    curveTo(20.5208f, 6.90417f, 20.2833f, 7.0f, 20.0f, 7.0f)
                    horizontalLineTo(17.0f)
                    verticalLineTo(8.0f)
                    curveTo(17.0f, 8.28333f, 16.9042f, 8.52083f, 16.7125f, 8.7125f)
                    curveTo(16.5208f, 8.90417f, 16.2833f, 9.0f, 16.0f, 9.0f)
                    close()
                    // Left part of the top row, from x 3 to 13, stopping 2 units short of the knob
                    // at x 15.
                    moveTo(4.0f, 7.0f)
                    curveTo(3.71667f, 7.0f, 3.47917f, 6.90417f, 3.2875f, 6.7125f)
                    curveTo(3.09583f, 6.52083f, 3.0f, 6.28333f, 3.0f, 6.0f)
                    curveTo(3.0f, 5.71667f, 3.09583f, 5.47917f, 3.2875f, 5.2875f)
                    curveTo(3.47917f, 5.09583f, 3.71667f, 5.0f, 4.0f, 5.0f)
                    horizontalLineTo(12.0f)
                    curveTo(12.2833f, 5.0f, 12.5208f, 5.09583f, 12.7125f, 5.2875f)
                    curveTo(12.9042f, 5.47917f, 13.0f, 5.71667f, 13.0f, 6.0f)
                    curveTo(13.0f, 6.28333f, 12.9042f, 6.52083f, 12.7125f, 6.7125f)
                    curveTo(12.5208f, 6.90417f, 12.2833f, 7.0f, 12.0f, 7.0f)
                    horizontalLineTo(4.0f)
                    close()
                }
            }
                .build()
        // This line is reached only on a read that found the cache empty, and it returns the
        // vector just stored.
        return _filter!!
    }
