/*
 * Lazily builds and caches a 24 by 24 dp vector icon whose single filled path draws a small V
 * pointing up with rounded outer ends. The first read of the getter finds the backing field null,
 * builds the path with the Builder, stores the result and returns it. Later reads return that
 * stored instance without rebuilding. The outline is one closed shape, so the NonZero fill simply
 * fills its interior.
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

public val ChevronUpSmall: ImageVector
    get() {
        if (_chevronUpSmall != null) {
            return _chevronUpSmall!!
        }
        _chevronUpSmall = Builder(
            name = "Plasma.Outlined.ChevronUpSmall",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // The path starts at the outer end of the left arm; the two curves that follow
                // round that end off.
                moveTo(6.6998f, 14.6749f)
                curveTo(6.51647f, 14.4916f, 6.4248f, 14.2582f, 6.4248f, 13.9749f)
                curveTo(6.4248f, 13.6916f, 6.51647f, 13.4582f, 6.6998f, 13.2749f)
                // The edge climbs to the apex at (11.9998, 8.3999). That is the smallest y in the
                // path, so with y growing downward the V points up.
                lineTo(11.2998f, 8.6749f)
                curveTo(11.3998f, 8.5749f, 11.5081f, 8.5039f, 11.6248f, 8.4619f)
                curveTo(11.7415f, 8.42057f, 11.8665f, 8.3999f, 11.9998f, 8.3999f)
                curveTo(12.1331f, 8.3999f, 12.2581f, 8.42057f, 12.3748f, 8.4619f)
                curveTo(12.4915f, 8.5039f, 12.5998f, 8.5749f, 12.6998f, 8.6749f)
                lineTo(17.3248f, 13.2999f)
                curveTo(17.5081f, 13.4832f, 17.5998f, 13.7082f, 17.5998f, 13.9749f)
                curveTo(17.5998f, 14.2416f, 17.4998f, 14.4749f, 17.2998f, 14.6749f)
                curveTo(17.1165f, 14.8582f, 16.8831f, 14.9499f, 16.5998f, 14.9499f)
                curveTo(16.3165f, 14.9499f, 16.0831f, 14.8582f, 15.8998f, 14.6749f)
                // The inner corner sits at y 10.7749, which is 2.375 below the apex at 8.3999, so
                // that is the vertical thickness of each arm.
                lineTo(11.9998f, 10.7749f)
                // The edge runs back down the inside of the left arm toward its rounded end, so
                // the outline returns to the start point.
                lineTo(8.0748f, 14.6999f)
                curveTo(7.89147f, 14.8832f, 7.66647f, 14.9749f, 7.3998f, 14.9749f)
                curveTo(7.13314f, 14.9749f, 6.8998f, 14.8749f, 6.6998f, 14.6749f)
                close()
            }
        }.build()
        // Kotlin cannot smart-cast the mutable top-level field, so it has to be asserted non-null
        // here even though it was just assigned.
        return _chevronUpSmall!!
    }

/**
 * This field holds the built icon. It is null only before the first read.
 */
private var _chevronUpSmall: ImageVector? = null
