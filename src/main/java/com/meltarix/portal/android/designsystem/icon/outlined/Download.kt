/*
 * Builds a download glyph (a downward arrow above an open tray) as a Compose ImageVector the first
 * time Download is read, and caches it in _download so later reads return that same instance.
 * Building uses a 24-unit viewport at 24dp default size and one opaque black filled path with two
 * closed subpaths, one for the arrow and one for the tray.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

    @JvmField
    public var _download: ImageVector? = null

    public val Download: ImageVector
        get() {
            if (_download != null) {
                // The !! is needed because Kotlin cannot smart-cast a mutable top-level var after
                // a null check.
                return _download!!
            }
            // The 24-unit viewport maps onto 24dp, so one path unit equals one dp at the default
            // size. Any other requested size scales every coordinate by the same factor.
            _download = ImageVector.Builder(
                name = "Plasma.Outlined.Download",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The arrow starts at its tip (12, 15.575) and runs up the left barb to (7.7,
                    // 11.7). It rounds the barb end near (8.4, 10.0) and returns to the shaft at
                    // (11, 12.15), climbs the 2-unit-wide shaft (x 11 to 13) to its rounded top at
                    // y 4, then mirrors the same steps down the right side about x = 12.
                    moveTo(12.0f, 15.575f)
                    curveTo(11.8667f, 15.575f, 11.7417f, 15.554f, 11.625f, 15.512f)
                    curveTo(11.5083f, 15.4707f, 11.4f, 15.4f, 11.3f, 15.3f)
                    lineTo(7.7f, 11.7f)
                    curveTo(7.51667f, 11.5167f, 7.425f, 11.2833f, 7.425f, 11.0f)
                    curveTo(7.425f, 10.7167f, 7.51667f, 10.4833f, 7.7f, 10.3f)
                    curveTo(7.88333f, 10.1167f, 8.12067f, 10.0207f, 8.412f, 10.012f)
                    curveTo(8.704f, 10.004f, 8.94167f, 10.0917f, 9.125f, 10.275f)
                    lineTo(11.0f, 12.15f)
                    verticalLineTo(5.0f)
                    curveTo(11.0f, 4.71667f, 11.096f, 4.479f, 11.288f, 4.287f)
                    curveTo(11.4793f, 4.09567f, 11.7167f, 4.0f, 12.0f, 4.0f)
                    curveTo(12.2833f, 4.0f, 12.521f, 4.09567f, 12.713f, 4.287f)
                    curveTo(12.9043f, 4.479f, 13.0f, 4.71667f, 13.0f, 5.0f)
                    verticalLineTo(12.15f)
                    lineTo(14.875f, 10.275f)
                    curveTo(15.0583f, 10.0917f, 15.296f, 10.004f, 15.588f, 10.012f)
                    curveTo(15.8793f, 10.0207f, 16.1167f, 10.1167f, 16.3f, 10.3f)
                    curveTo(16.4833f, 10.4833f, 16.575f, 10.7167f, 16.575f, 11.0f)
                    curveTo(16.575f, 11.2833f, 16.4833f, 11.5167f, 16.3f, 11.7f)
                    lineTo(12.7f, 15.3f)
                    curveTo(12.6f, 15.4f, 12.4917f, 15.4707f, 12.375f, 15.512f)
                    curveTo(12.2583f, 15.554f, 12.1333f, 15.575f, 12.0f, 15.575f)
                    close()
                    // The tray starts at the bottom-left corner (6, 20) and rises to a post capped
                    // at y 15 between x 4 and 6. It comes down the post's inner edge to y 18 and
                    // crosses to x 18, repeats the post between x 18 and 20, then closes along y
                    // 20, which makes the floor 2 units thick.
                    moveTo(6.0f, 20.0f)
                    curveTo(5.45f, 20.0f, 4.97933f, 19.8043f, 4.588f, 19.413f)
                    curveTo(4.196f, 19.021f, 4.0f, 18.55f, 4.0f, 18.0f)
                    verticalLineTo(16.0f)
                    curveTo(4.0f, 15.7167f, 4.09567f, 15.479f, 4.287f, 15.287f)
                    curveTo(4.479f, 15.0957f, 4.71667f, 15.0f, 5.0f, 15.0f)
                    curveTo(5.28333f, 15.0f, 5.521f, 15.0957f, 5.713f, 15.287f)
                    curveTo(5.90433f, 15.479f, 6.0f, 15.7167f, 6.0f, 16.0f)
                    verticalLineTo(18.0f)
                    horizontalLineTo(18.0f)
                    verticalLineTo(16.0f)
                    curveTo(18.0f, 15.7167f, 18.096f, 15.479f, 18.288f, 15.287f)
                    curveTo(18.4793f, 15.0957f, 18.7167f, 15.0f, 19.0f, 15.0f)
                    curveTo(19.2833f, 15.0f, 19.5207f, 15.0957f, 19.712f, 15.287f)
                    curveTo(19.904f, 15.479f, 20.0f, 15.7167f, 20.0f, 16.0f)
                    verticalLineTo(18.0f)
                    curveTo(20.0f, 18.55f, 19.8043f, 19.021f, 19.413f, 19.413f)
                    curveTo(19.021f, 19.8043f, 18.55f, 20.0f, 18.0f, 20.0f)
                    horizontalLineTo(6.0f)
                    close()
                }
            }
                .build()
            // The assignment above is what sends every later read into the early-return branch.
            return _download!!
        }
