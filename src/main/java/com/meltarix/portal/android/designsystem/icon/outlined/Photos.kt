/*
 * Builds the outlined Photos icon on first read of Photos and caches it in _photos, so later reads
 * return that same ImageVector. The drawing is one black-filled path of five subpaths in a 24 by
 * 24 viewport. Those subpaths form a rounded frame with its interior cut out, a two-peaked shape
 * on a flat base inside the frame, and two upright rounded bars to its right.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Null until the getter first builds the icon; setting it back to null makes the next read build a
 * new one.
 */
@Suppress("ktlint")
internal var _photos: ImageVector? = null

public val Photos: ImageVector
    public get() {
        val current = _photos
        if (current != null) return current
        // A 24-unit viewport at 24 dp maps one path unit to one dp; drawn at 48 dp, each unit
        // becomes 2 dp.
        return ImageVector.Builder(
            name = "Plasma.Outlined.Photos",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Nonzero is the default fill rule here, so opposite windings cancel: inside the inner
            // rectangle the frame's +1 and the hole's -1 sum to 0, and nothing is filled there.
            path(fill = SolidColor(Color.Black)) {
                // Outer frame, x 1.02 to 15.02 and y 4.54 to 18.54, with a corner radius of 2.
                moveTo(3.02441f, 18.5376f)
                curveTo(2.47441f, 18.5376f, 2.00358f, 18.3418f, 1.61191f, 17.9501f)
                curveTo(1.22025f, 17.5584f, 1.02441f, 17.0876f, 1.02441f, 16.5376f)
                verticalLineTo(6.5376f)
                curveTo(1.02441f, 5.9876f, 1.22025f, 5.51676f, 1.61191f, 5.1251f)
                curveTo(2.00358f, 4.73343f, 2.47441f, 4.5376f, 3.02441f, 4.5376f)
                horizontalLineTo(13.0244f)
                curveTo(13.5744f, 4.5376f, 14.0452f, 4.73343f, 14.4369f, 5.1251f)
                curveTo(14.8286f, 5.51676f, 15.0244f, 5.9876f, 15.0244f, 6.5376f)
                verticalLineTo(16.5376f)
                curveTo(15.0244f, 17.0876f, 14.8286f, 17.5584f, 14.4369f, 17.9501f)
                curveTo(14.0452f, 18.3418f, 13.5744f, 18.5376f, 13.0244f, 18.5376f)
                horizontalLineTo(3.02441f)
                close()
                // Inner rectangle traced the other way round, leaving a frame 2 units wide.
                moveTo(3.02441f, 16.5376f)
                horizontalLineTo(13.0244f)
                verticalLineTo(6.5376f)
                horizontalLineTo(3.02441f)
                verticalLineTo(16.5376f)
                close()
                // Peaks near (6.12, 12.03) and (9.42, 11.36) over a flat base at y 14.54, filled
                // because they sit inside the frame's hole.
                moveTo(7.52441f, 13.5376f)
                lineTo(6.52441f, 12.2126f)
                curveTo(6.42441f, 12.0793f, 6.29108f, 12.0168f, 6.12441f, 12.0251f)
                curveTo(5.95775f, 12.0334f, 5.82441f, 12.1043f, 5.72441f, 12.2376f)
                lineTo(4.59941f, 13.7376f)
                curveTo(4.46608f, 13.9043f, 4.45358f, 14.0793f, 4.56191f, 14.2626f)
                curveTo(4.67025f, 14.4459f, 4.82441f, 14.5376f, 5.02441f, 14.5376f)
                horizontalLineTo(11.0244f)
                curveTo(11.2244f, 14.5376f, 11.3744f, 14.4459f, 11.4744f, 14.2626f)
                curveTo(11.5744f, 14.0793f, 11.5577f, 13.9043f, 11.4244f, 13.7376f)
                lineTo(9.82441f, 11.5626f)
                curveTo(9.72441f, 11.4293f, 9.59108f, 11.3626f, 9.42441f, 11.3626f)
                curveTo(9.25775f, 11.3626f, 9.12441f, 11.4293f, 9.02441f, 11.5626f)
                lineTo(7.52441f, 13.5376f)
                close()
                // Bar 2 units wide from y 4.54 to 18.54; radius-1 ends make its top and bottom
                // fully round.
                moveTo(17.3119f, 18.2501f)
                curveTo(17.1202f, 18.0584f, 17.0244f, 17.8209f, 17.0244f, 17.5376f)
                verticalLineTo(5.5376f)
                curveTo(17.0244f, 5.25426f, 17.1202f, 5.01676f, 17.3119f, 4.8251f)
                curveTo(17.5036f, 4.63343f, 17.7411f, 4.5376f, 18.0244f, 4.5376f)
                curveTo(18.3077f, 4.5376f, 18.5452f, 4.63343f, 18.7369f, 4.8251f)
                curveTo(18.9286f, 5.01676f, 19.0244f, 5.25426f, 19.0244f, 5.5376f)
                verticalLineTo(17.5376f)
                curveTo(19.0244f, 17.8209f, 18.9286f, 18.0584f, 18.7369f, 18.2501f)
                curveTo(18.5452f, 18.4418f, 18.3077f, 18.5376f, 18.0244f, 18.5376f)
                curveTo(17.7411f, 18.5376f, 17.5036f, 18.4418f, 17.3119f, 18.2501f)
                close()
                // Same bar moved 4 units to the right.
                moveTo(21.3119f, 18.2501f)
                curveTo(21.1202f, 18.0584f, 21.0244f, 17.8209f, 21.0244f, 17.5376f)
                verticalLineTo(5.5376f)
                curveTo(21.0244f, 5.25426f, 21.1202f, 5.01676f, 21.3119f, 4.8251f)
                curveTo(21.5036f, 4.63343f, 21.7411f, 4.5376f, 22.0244f, 4.5376f)
                curveTo(22.3077f, 4.5376f, 22.5452f, 4.63343f, 22.7369f, 4.8251f)
                curveTo(22.9286f, 5.01676f, 23.0244f, 5.25426f, 23.0244f, 5.5376f)
                verticalLineTo(17.5376f)
                curveTo(23.0244f, 17.8209f, 22.9286f, 18.0584f, 22.7369f, 18.2501f)
                curveTo(22.5452f, 18.4418f, 22.3077f, 18.5376f, 22.0244f, 18.5376f)
                curveTo(21.7411f, 18.5376f, 21.5036f, 18.4418f, 21.3119f, 18.2501f)
                close()
            }
        }.build().also { _photos = it }
    }
