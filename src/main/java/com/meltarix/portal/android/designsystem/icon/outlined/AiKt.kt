/*
 * Defines an outlined icon of star shapes as a cached Compose ImageVector on a 24×24 viewport.
 * Reading Ai builds the vector once from a single path with three closed subpaths and stores it in
 * _ai. Later reads return that stored instance while _ai stays non-null. The even-odd fill rule is
 * what turns the second subpath into a hole.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

val Ai: ImageVector
    get() {
        if (_ai != null) {
            return _ai!!
        }
        _ai = ImageVector.Builder(
            name = "Plasma.Outlined.Ai",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // EvenOdd fills a point only if an odd number of subpaths enclose it, whatever their
            // direction. The small star lies within the large one, so its area counts twice and is
            // left empty.
            path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
                // The first subpath is a four-pointed star with rounded tips. It spans about x
                // 7.46 to 22.0 along y 10.34, and about y 3.07 to 17.61 along x 14.73. Each side
                // bows inward through a point such as (16.60, 8.47).
                moveTo(16.5955f, 8.47173f)
                curveTo(17.4194f, 9.29555f, 20.1687f, 9.86131f, 21.8362f, 10.1392f)
                curveTo(22.0546f, 10.1789f, 22.0546f, 10.4965f, 21.8362f, 10.5362f)
                curveTo(20.1687f, 10.8142f, 17.4094f, 11.3799f, 16.5955f, 12.2037f)
                curveTo(15.7717f, 13.0276f, 15.206f, 15.7769f, 14.928f, 17.4444f)
                curveTo(14.8883f, 17.6628f, 14.5707f, 17.6628f, 14.531f, 17.4444f)
                curveTo(14.2531f, 15.7769f, 13.6873f, 13.0176f, 12.8635f, 12.2037f)
                curveTo(12.0397f, 11.3898f, 9.29032f, 10.8142f, 7.62283f, 10.5362f)
                curveTo(7.40447f, 10.4965f, 7.40447f, 10.1789f, 7.62283f, 10.1392f)
                curveTo(9.29032f, 9.86131f, 12.0496f, 9.29555f, 12.8635f, 8.47173f)
                curveTo(13.6873f, 7.64791f, 14.2531f, 4.89853f, 14.531f, 3.23103f)
                curveTo(14.5707f, 3.01267f, 14.8883f, 3.01267f, 14.928f, 3.23103f)
                curveTo(15.206f, 4.89853f, 15.7717f, 7.65783f, 16.5955f, 8.47173f)
                close()
                // The second subpath is a smaller four-pointed star on the same center, spanning
                // roughly x 12.70 to 16.76 and y 8.31 to 12.36. Under EvenOdd it cuts a
                // star-shaped hole, which leaves the large star drawn as an outline.
                moveTo(14.7199f, 8.3203f)
                curveTo(14.7232f, 8.31129f, 14.7359f, 8.31129f, 14.7391f, 8.3203f)
                curveTo(14.794f, 8.47459f, 15.0794f, 9.24165f, 15.4525f, 9.61478f)
                curveTo(15.8256f, 9.98791f, 16.5927f, 10.2732f, 16.747f, 10.3281f)
                curveTo(16.756f, 10.3314f, 16.756f, 10.3441f, 16.747f, 10.3473f)
                curveTo(16.5927f, 10.4022f, 15.8256f, 10.6876f, 15.4525f, 11.0607f)
                curveTo(15.0794f, 11.4338f, 14.794f, 12.2009f, 14.7391f, 12.3552f)
                curveTo(14.7359f, 12.3642f, 14.7232f, 12.3642f, 14.7199f, 12.3552f)
                curveTo(14.665f, 12.2009f, 14.3797f, 11.4338f, 14.0066f, 11.0607f)
                curveTo(13.6334f, 10.6876f, 12.8664f, 10.4022f, 12.7121f, 10.3473f)
                curveTo(12.7031f, 10.3441f, 12.7031f, 10.3314f, 12.7121f, 10.3281f)
                curveTo(12.8664f, 10.2732f, 13.6334f, 9.98791f, 14.0066f, 9.61478f)
                curveTo(14.3797f, 9.24165f, 14.665f, 8.47459f, 14.7199f, 8.3203f)
                close()
                // The third subpath is a solid star centered near (6.37, 16.62), with tips about
                // 4.4 units from the center on each axis. It lies outside the first two subpaths,
                // so it is enclosed once and stays filled.
                moveTo(7.49628f, 15.5015f)
                curveTo(7.99256f, 15.9978f, 9.65012f, 16.3352f, 10.6526f, 16.504f)
                curveTo(10.7816f, 16.5238f, 10.7816f, 16.7223f, 10.6526f, 16.7422f)
                curveTo(9.65012f, 16.9109f, 7.98263f, 17.2484f, 7.49628f, 17.7447f)
                curveTo(7.0f, 18.241f, 6.66253f, 19.8985f, 6.4938f, 20.901f)
                curveTo(6.47394f, 21.03f, 6.27543f, 21.03f, 6.25558f, 20.901f)
                curveTo(6.08685f, 19.8985f, 5.74938f, 18.231f, 5.2531f, 17.7447f)
                curveTo(4.75682f, 17.2583f, 3.09926f, 16.9109f, 2.09677f, 16.7422f)
                curveTo(1.96774f, 16.7223f, 1.96774f, 16.5238f, 2.09677f, 16.504f)
                curveTo(3.09926f, 16.3352f, 4.76675f, 15.9978f, 5.2531f, 15.5015f)
                curveTo(5.74938f, 15.0052f, 6.08685f, 13.3477f, 6.25558f, 12.3452f)
                curveTo(6.27543f, 12.2161f, 6.47394f, 12.2161f, 6.4938f, 12.3452f)
                curveTo(6.66253f, 13.3477f, 7.0f, 15.0152f, 7.49628f, 15.5015f)
                close()
            }
        }
            .build()
        return _ai!!
    }

@JvmField
var _ai: ImageVector? = null
