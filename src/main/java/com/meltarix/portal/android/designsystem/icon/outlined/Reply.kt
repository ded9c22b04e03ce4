/*
 * Provides a 24 by 24 outlined icon as a Compose ImageVector. The icon is one filled outline: a
 * left-pointing arrowhead whose shaft runs right and then bends down into a rounded foot. The
 * getter builds the vector on its first read and stores it in the private field at the bottom of
 * the file. Each later read returns that same stored instance and does not rebuild it.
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

val Reply: ImageVector
    get() {
        // The backing field is a mutable top-level var, so Kotlin does not smart-cast it after the
        // null check. That is why `!!` is needed, and it cannot throw because the check has just
        // passed.
        if (_reply != null) return _reply!!
        // The viewport and the default size are both 24, so one path unit equals 1 dp at the
        // default size.
        _reply = Builder(
            name = "Plasma.Outlined.Reply",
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
                // The path starts at the bottom of the foot, at (20, 19). This curve and the last
                // one form a half-round end of radius 1 centred at (20, 18).
                moveTo(19.9998f, 19.0f)
                curveTo(19.7165f, 19.0f, 19.4791f, 18.904f, 19.2878f, 18.712f)
                curveTo(19.0958f, 18.5207f, 18.9998f, 18.2834f, 18.9998f, 18.0f)
                verticalLineTo(15.0f)
                curveTo(18.9998f, 14.1667f, 18.7081f, 13.4584f, 18.1248f, 12.875f)
                curveTo(17.5415f, 12.2917f, 16.8331f, 12.0f, 15.9998f, 12.0f)
                horizontalLineTo(6.7998f)
                lineTo(9.7248f, 14.925f)
                curveTo(9.90814f, 15.1084f, 9.9998f, 15.3334f, 9.9998f, 15.6f)
                curveTo(9.9998f, 15.8667f, 9.8998f, 16.1f, 9.6998f, 16.3f)
                curveTo(9.51647f, 16.4834f, 9.28314f, 16.575f, 8.9998f, 16.575f)
                curveTo(8.71647f, 16.575f, 8.48314f, 16.4834f, 8.2998f, 16.3f)
                lineTo(3.6998f, 11.7f)
                curveTo(3.5998f, 11.6f, 3.52914f, 11.4917f, 3.4878f, 11.375f)
                curveTo(3.4458f, 11.2584f, 3.4248f, 11.1334f, 3.4248f, 11.0f)
                curveTo(3.4248f, 10.8667f, 3.4458f, 10.7417f, 3.4878f, 10.625f)
                curveTo(3.52914f, 10.5084f, 3.5998f, 10.4f, 3.6998f, 10.3f)
                lineTo(8.3248f, 5.67502f)
                curveTo(8.50814f, 5.49169f, 8.73314f, 5.40002f, 8.9998f, 5.40002f)
                curveTo(9.26647f, 5.40002f, 9.4998f, 5.50002f, 9.6998f, 5.70002f)
                curveTo(9.88314f, 5.88336f, 9.9748f, 6.11669f, 9.9748f, 6.40002f)
                curveTo(9.9748f, 6.68336f, 9.88314f, 6.91669f, 9.6998f, 7.10002f)
                lineTo(6.7998f, 10.0f)
                horizontalLineTo(15.9998f)
                // This is the outer corner of the bend, with radius 5 from (16, 10) to (21, 15).
                // It shares its centre (16, 15) with the inner corner, which has radius 3, so the
                // bent shaft stays 2 units wide.
                curveTo(17.3831f, 10.0f, 18.5625f, 10.4874f, 19.5378f, 11.462f)
                curveTo(20.5125f, 12.4374f, 20.9998f, 13.6167f, 20.9998f, 15.0f)
                verticalLineTo(18.0f)
                curveTo(20.9998f, 18.2834f, 20.9038f, 18.5207f, 20.7118f, 18.712f)
                curveTo(20.5205f, 18.904f, 20.2831f, 19.0f, 19.9998f, 19.0f)
                close()
            }
        }
        .build()
        return _reply!!
    }

/**
 * Holds the built vector. It is null until the first read of Reply, and nothing here resets it.
 */
private var _reply: ImageVector? = null
