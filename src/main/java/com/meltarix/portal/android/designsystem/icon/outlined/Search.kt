/*
 * Provides a 24 by 24 outlined icon: a ring with a diagonal handle, drawn as two subpaths of one
 * filled path. The outer subpath traces the handle and the ring's outer circle. The inner subpath
 * cuts out the ring's middle. The vector is built on first read, cached in a private field, and
 * returned as the same instance afterwards.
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

val Search: ImageVector
    get() {
        if (_search != null) return _search!!

        _search = Builder(
            name = "Plasma.Outlined.Search",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero
            ) {
                // The handle's lower edge runs at 45 degrees from (18.9, 20.3) to (13.3, 14.7),
                // where it meets the outer circle.
                moveTo(18.9f, 20.3f)
                lineTo(13.3f, 14.7f)
                curveTo(12.8f, 15.1f, 12.225f, 15.4167f, 11.575f, 15.65f)
                curveTo(10.925f, 15.8833f, 10.2333f, 16.0f, 9.5f, 16.0f)
                // The outer circle has centre (9.5, 9.5) and radius 6.5, spanning from 3 to 16 on
                // both axes. It is drawn as quarter arcs, each split into two cubic curves.
                curveTo(7.68333f, 16.0f, 6.14583f, 15.3708f, 4.8875f, 14.1125f)
                curveTo(3.62917f, 12.8542f, 3.0f, 11.3167f, 3.0f, 9.5f)
                curveTo(3.0f, 7.68333f, 3.62917f, 6.14583f, 4.8875f, 4.8875f)
                curveTo(6.14583f, 3.62917f, 7.68333f, 3.0f, 9.5f, 3.0f)
                curveTo(11.3167f, 3.0f, 12.8542f, 3.62917f, 14.1125f, 4.8875f)
                curveTo(15.3708f, 6.14583f, 16.0f, 7.68333f, 16.0f, 9.5f)
                curveTo(16.0f, 10.2333f, 15.8833f, 10.925f, 15.65f, 11.575f)
                curveTo(15.4167f, 12.225f, 15.1f, 12.8f, 14.7f, 13.3f)
                // The handle's upper edge goes back out at 45 degrees. The four curves after it
                // round the handle's end around (19.6, 19.6).
                lineTo(20.325f, 18.925f)
                curveTo(20.5083f, 19.1083f, 20.6f, 19.3333f, 20.6f, 19.6f)
                curveTo(20.6f, 19.8667f, 20.5f, 20.1f, 20.3f, 20.3f)
                curveTo(20.1167f, 20.4833f, 19.8833f, 20.575f, 19.6f, 20.575f)
                curveTo(19.3167f, 20.575f, 19.0833f, 20.4833f, 18.9f, 20.3f)
                close()
                // Inner circle with radius 4.5 around the same centre, which leaves a ring 2 units
                // thick. The outer circle runs bottom, left, top, right, while this one runs
                // bottom, right, top, left. Because they wind in opposite directions, the NonZero
                // fill rule cancels them and leaves the inner disc unpainted.
                moveTo(9.5f, 14.0f)
                curveTo(10.75f, 14.0f, 11.8125f, 13.5625f, 12.6875f, 12.6875f)
                curveTo(13.5625f, 11.8125f, 14.0f, 10.75f, 14.0f, 9.5f)
                curveTo(14.0f, 8.25f, 13.5625f, 7.1875f, 12.6875f, 6.3125f)
                curveTo(11.8125f, 5.4375f, 10.75f, 5.0f, 9.5f, 5.0f)
                curveTo(8.25f, 5.0f, 7.1875f, 5.4375f, 6.3125f, 6.3125f)
                curveTo(5.4375f, 7.1875f, 5.0f, 8.25f, 5.0f, 9.5f)
                curveTo(5.0f, 10.75f, 5.4375f, 11.8125f, 6.3125f, 12.6875f)
                curveTo(7.1875f, 13.5625f, 8.25f, 14.0f, 9.5f, 14.0f)
                close()
            }
        }
        .build()

        return _search!!
    }

/**
 * Holds the built vector. It is null until Search is first read.
 */
private var _search: ImageVector? = null
