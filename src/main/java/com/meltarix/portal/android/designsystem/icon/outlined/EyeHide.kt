/*
 * Builds a crossed-out eye glyph as an ImageVector the first time EyeHide is read; the getter
 * returns _eyeHide when it is set and otherwise runs the builder once and stores the result. The
 * vector has a 24-unit viewport at 24dp and one black filled path of four closed subpaths. A
 * diagonal bar 2 units wide runs from the upper left to the lower right, and the eye shapes stop
 * about 2 units short of its upper edge, so the eye outline is split into pieces on either side of
 * the bar.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The mutable cache is shared by every EyeHide read. Null means the vector has not been built yet,
 * and resetting it to null forces a fresh build on the next read.
 */
@JvmField
public var _eyeHide: ImageVector? = null

public val EyeHide: ImageVector
    get() {
        if (_eyeHide != null) {
            // Kotlin will not smart-cast a mutable top-level property after the null check, hence
            // the !!.
            return _eyeHide!!
        }
        _eyeHide = ImageVector.Builder(
            name = "Plasma.Outlined.EyeHide",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // The first subpath is a crescent to the right of the pupil: an outer arc of
                // radius 4.5 around (11.825, 11.275) and an inner arc, joined by two straight
                // cuts. All four cut points satisfy x − y = 2.85, a line parallel to the bar's
                // upper edge (x − y ≈ 0.05).
                moveTo(15.925f, 13.075f)
                lineTo(14.475f, 11.625f)
                curveTo(14.625f, 10.8417f, 14.4f, 10.1083f, 13.8f, 9.425f)
                curveTo(13.2f, 8.74167f, 12.425f, 8.475f, 11.475f, 8.625f)
                lineTo(10.025f, 7.175f)
                curveTo(10.3083f, 7.04167f, 10.5958f, 6.94167f, 10.8875f, 6.875f)
                curveTo(11.1792f, 6.80833f, 11.4917f, 6.775f, 11.825f, 6.775f)
                curveTo(13.075f, 6.775f, 14.1375f, 7.2125f, 15.0125f, 8.0875f)
                curveTo(15.8875f, 8.9625f, 16.325f, 10.025f, 16.325f, 11.275f)
                curveTo(16.325f, 11.6083f, 16.2917f, 11.9208f, 16.225f, 12.2125f)
                curveTo(16.1583f, 12.5042f, 16.0583f, 12.7917f, 15.925f, 13.075f)
                close()
                // The second subpath is the upper-right band of the eye outline. Its outer edge
                // tops out at y 3.775 and reaches x 22.65, and its inner edge tops out at y 5.775
                // and reaches x 20.625, so the band is about 2 units thick. Both cut ends again
                // lie on x − y ≈ 2.85, leaving the gap beside the bar.
                moveTo(19.125f, 16.225f)
                lineTo(17.675f, 14.825f)
                curveTo(18.3083f, 14.3417f, 18.8708f, 13.8125f, 19.3625f, 13.2375f)
                curveTo(19.8542f, 12.6625f, 20.275f, 12.0083f, 20.625f, 11.275f)
                curveTo(19.7917f, 9.59167f, 18.5958f, 8.25417f, 17.0375f, 7.2625f)
                curveTo(15.4792f, 6.27083f, 13.7417f, 5.775f, 11.825f, 5.775f)
                curveTo(11.3417f, 5.775f, 10.8667f, 5.80833f, 10.4f, 5.875f)
                curveTo(9.93333f, 5.94167f, 9.475f, 6.04167f, 9.025f, 6.175f)
                lineTo(7.475f, 4.625f)
                curveTo(8.15833f, 4.34167f, 8.85833f, 4.12917f, 9.575f, 3.9875f)
                curveTo(10.2917f, 3.84583f, 11.0417f, 3.775f, 11.825f, 3.775f)
                curveTo(14.2083f, 3.775f, 16.35f, 4.40417f, 18.25f, 5.6625f)
                curveTo(20.15f, 6.92083f, 21.575f, 8.55833f, 22.525f, 10.575f)
                curveTo(22.575f, 10.6583f, 22.6083f, 10.7625f, 22.625f, 10.8875f)
                curveTo(22.6417f, 11.0125f, 22.65f, 11.1417f, 22.65f, 11.275f)
                curveTo(22.65f, 11.4083f, 22.6375f, 11.5375f, 22.6125f, 11.6625f)
                curveTo(22.5875f, 11.7875f, 22.5583f, 11.8917f, 22.525f, 11.975f)
                curveTo(22.1417f, 12.825f, 21.6625f, 13.6083f, 21.0875f, 14.325f)
                curveTo(20.5125f, 15.0417f, 19.8583f, 15.675f, 19.125f, 16.225f)
                close()
                // The third subpath merges the bar with the lower-left band. It starts on the
                // bar's lower edge (x − y ≈ −2.8) at (18.925, 21.675), follows the outer eye edge
                // through (11.825, 18.775) and x 1.0 up to (3.975, 6.775), and continues to the
                // rounded cap near (2.625, 3.0). It then returns along the bar's upper edge to
                // (20.325, 20.275) and closes around the rounded cap near (19.625, 21.95).
                moveTo(18.925f, 21.675f)
                lineTo(15.425f, 18.225f)
                curveTo(14.8417f, 18.4083f, 14.2542f, 18.5458f, 13.6625f, 18.6375f)
                curveTo(13.0708f, 18.7292f, 12.4583f, 18.775f, 11.825f, 18.775f)
                curveTo(9.44167f, 18.775f, 7.3f, 18.1458f, 5.4f, 16.8875f)
                curveTo(3.5f, 15.6292f, 2.075f, 13.9917f, 1.125f, 11.975f)
                curveTo(1.075f, 11.8917f, 1.04167f, 11.7875f, 1.025f, 11.6625f)
                curveTo(1.00833f, 11.5375f, 1.0f, 11.4083f, 1.0f, 11.275f)
                curveTo(1.0f, 11.1417f, 1.00833f, 11.0167f, 1.025f, 10.9f)
                curveTo(1.04167f, 10.7833f, 1.075f, 10.6833f, 1.125f, 10.6f)
                curveTo(1.475f, 9.85f, 1.89167f, 9.15833f, 2.375f, 8.525f)
                curveTo(2.85833f, 7.89167f, 3.39167f, 7.30833f, 3.975f, 6.775f)
                lineTo(1.9f, 4.675f)
                curveTo(1.71667f, 4.49167f, 1.625f, 4.2625f, 1.625f, 3.9875f)
                curveTo(1.625f, 3.7125f, 1.725f, 3.475f, 1.925f, 3.275f)
                curveTo(2.10833f, 3.09167f, 2.34167f, 3.0f, 2.625f, 3.0f)
                curveTo(2.90833f, 3.0f, 3.14167f, 3.09167f, 3.325f, 3.275f)
                lineTo(20.325f, 20.275f)
                curveTo(20.5083f, 20.4583f, 20.6042f, 20.6875f, 20.6125f, 20.9625f)
                curveTo(20.6208f, 21.2375f, 20.525f, 21.475f, 20.325f, 21.675f)
                curveTo(20.1417f, 21.8583f, 19.9083f, 21.95f, 19.625f, 21.95f)
                curveTo(19.3417f, 21.95f, 19.1083f, 21.8583f, 18.925f, 21.675f)
                close()
                // The fourth subpath lies inside the third's outline. It follows the lower-left
                // band's inner edge (leftmost at x 3.025, lowest at y 16.775), then the lower-left
                // of the radius 4.5 circle around (11.825, 11.275). Both of its straight ends sit
                // on the bar's lower edge line x − y ≈ −2.8.
                moveTo(5.375f, 8.175f)
                curveTo(4.89167f, 8.60833f, 4.45f, 9.08333f, 4.05f, 9.6f)
                curveTo(3.65f, 10.1167f, 3.30833f, 10.675f, 3.025f, 11.275f)
                curveTo(3.85833f, 12.9583f, 5.05417f, 14.2958f, 6.6125f, 15.2875f)
                curveTo(8.17083f, 16.2792f, 9.90833f, 16.775f, 11.825f, 16.775f)
                curveTo(12.1583f, 16.775f, 12.4833f, 16.7542f, 12.8f, 16.7125f)
                curveTo(13.1167f, 16.6708f, 13.4417f, 16.625f, 13.775f, 16.575f)
                lineTo(12.875f, 15.625f)
                curveTo(12.6917f, 15.675f, 12.5167f, 15.7125f, 12.35f, 15.7375f)
                curveTo(12.1833f, 15.7625f, 12.0083f, 15.775f, 11.825f, 15.775f)
                curveTo(10.575f, 15.775f, 9.5125f, 15.3375f, 8.6375f, 14.4625f)
                curveTo(7.7625f, 13.5875f, 7.325f, 12.525f, 7.325f, 11.275f)
                curveTo(7.325f, 11.0917f, 7.3375f, 10.9167f, 7.3625f, 10.75f)
                curveTo(7.3875f, 10.5833f, 7.425f, 10.4083f, 7.475f, 10.225f)
                lineTo(5.375f, 8.175f)
                close()
            }
        }
            .build()
        // Once stored, the vector is what every later read takes from the early branch.
        return _eyeHide!!
    }
