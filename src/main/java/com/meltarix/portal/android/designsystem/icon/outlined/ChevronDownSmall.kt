/*
 * Builds a 24 by 24 dp vector icon once and hands out the cached result; its one filled path draws
 * a small V that points down and has rounded outer ends. The getter checks the private backing
 * field first. Only while that field is null does it run the Builder, store the built ImageVector
 * and return it, so every later read gets the same instance. Viewport and default size are both
 * 24, so one path unit is one dp at default size.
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

public val ChevronDownSmall: ImageVector
    get() {
        if (_chevronDownSmall != null) {
            return _chevronDownSmall!!
        }
        _chevronDownSmall = Builder(
            name = "Plasma.Outlined.ChevronDownSmall",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Only the fill paints here: stroke is null, so the width, cap, join and miter values
            // have no visible effect.
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The path starts at the tip (11.9997, 14.95). Because y grows downward, a tip
                // below the arm ends near y 8.4 makes the V point down.
                moveTo(11.9997f, 14.95f)
                curveTo(11.8664f, 14.95f, 11.7414f, 14.929f, 11.6247f, 14.887f)
                curveTo(11.508f, 14.8456f, 11.3997f, 14.775f, 11.2997f, 14.675f)
                lineTo(6.6747f, 10.05f)
                curveTo(6.49136f, 9.86664f, 6.40403f, 9.63731f, 6.4127f, 9.36198f)
                curveTo(6.4207f, 9.08731f, 6.51636f, 8.85831f, 6.6997f, 8.67498f)
                curveTo(6.88303f, 8.49164f, 7.11636f, 8.39998f, 7.3997f, 8.39998f)
                curveTo(7.68303f, 8.39998f, 7.91636f, 8.49164f, 8.0997f, 8.67498f)
                // At this inner corner, 14.95 minus 12.575 gives the arms a vertical thickness of
                // 2.375 units.
                lineTo(11.9997f, 12.575f)
                lineTo(15.9247f, 8.64998f)
                curveTo(16.108f, 8.46664f, 16.3374f, 8.37898f, 16.6127f, 8.38698f)
                curveTo(16.8874f, 8.39564f, 17.1164f, 8.49164f, 17.2997f, 8.67498f)
                curveTo(17.483f, 8.85831f, 17.5747f, 9.09164f, 17.5747f, 9.37498f)
                curveTo(17.5747f, 9.65831f, 17.483f, 9.89164f, 17.2997f, 10.075f)
                lineTo(12.6997f, 14.675f)
                curveTo(12.5997f, 14.775f, 12.4914f, 14.8456f, 12.3747f, 14.887f)
                curveTo(12.258f, 14.929f, 12.133f, 14.95f, 11.9997f, 14.95f)
                close()
            }
        }.build()
        // The !! is still needed because Kotlin cannot smart-cast a mutable top-level var, even
        // right after assigning it.
        return _chevronDownSmall!!
    }

/**
 * Stays null until the first read of the getter, which writes it once; nothing in this file resets
 * it.
 */
private var _chevronDownSmall: ImageVector? = null
