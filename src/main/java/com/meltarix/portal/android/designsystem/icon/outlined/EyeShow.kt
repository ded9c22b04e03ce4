/*
 * Provides an open-eye glyph as a lazily cached ImageVector: the EyeShow getter returns _eyeShow
 * when it is set and otherwise builds the vector once, stores it and returns it. The vector has a
 * 24-unit viewport at 24dp and one black filled path of four closed subpaths. These form two rings
 * centred on (11.9998, 11.5): the pupil ring and the eye outline. Within each ring the inner edge
 * is wound opposite to the outer one, which turns each pair into a band rather than a solid shape.
 */
package com.meltarix.portal.android.designsystem.icon.outlined

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

    /**
     * Null until the first EyeShow read. Any assignment here, including null to force a rebuild,
     * changes what the getter returns next.
     */
    @JvmField
    public var _eyeShow: ImageVector? = null

    public val EyeShow: ImageVector
        get() {
            if (_eyeShow != null) {
                // The !! is required since a mutable top-level var cannot be smart-cast after the
                // check.
                return _eyeShow!!
            }
            _eyeShow = ImageVector.Builder(
                name = "Plasma.Outlined.EyeShow",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
            ).apply {
                path(
                    fill = SolidColor(Color(0xFF000000)),
                ) {
                    // The pupil ring's outer edge is a circle of radius 4.5 around (11.9998,
                    // 11.5). It is drawn as eight cubic segments, going from the bottom point
                    // (11.9998, 16.0) through the right, top and left points.
                    moveTo(11.9998f, 16.0f)
                    curveTo(13.2498f, 16.0f, 14.3125f, 15.5627f, 15.1878f, 14.688f)
                    curveTo(16.0625f, 13.8127f, 16.4998f, 12.75f, 16.4998f, 11.5f)
                    curveTo(16.4998f, 10.25f, 16.0625f, 9.18733f, 15.1878f, 8.312f)
                    curveTo(14.3125f, 7.43733f, 13.2498f, 7.0f, 11.9998f, 7.0f)
                    curveTo(10.7498f, 7.0f, 9.68714f, 7.43733f, 8.8118f, 8.312f)
                    curveTo(7.93714f, 9.18733f, 7.4998f, 10.25f, 7.4998f, 11.5f)
                    curveTo(7.4998f, 12.75f, 7.93714f, 13.8127f, 8.8118f, 14.688f)
                    curveTo(9.68714f, 15.5627f, 10.7498f, 16.0f, 11.9998f, 16.0f)
                    close()
                    // The inner edge has radius 2.7 (y 8.8 to 14.2) and is traced left before
                    // right, the opposite way round to the outer circle. Under the default nonzero
                    // fill rule their windings cancel inside, leaving a ring 1.8 units thick.
                    moveTo(11.9998f, 14.2f)
                    curveTo(11.2498f, 14.2f, 10.6125f, 13.9373f, 10.0878f, 13.412f)
                    curveTo(9.56247f, 12.8873f, 9.2998f, 12.25f, 9.2998f, 11.5f)
                    curveTo(9.2998f, 10.75f, 9.56247f, 10.1123f, 10.0878f, 9.587f)
                    curveTo(10.6125f, 9.06233f, 11.2498f, 8.8f, 11.9998f, 8.8f)
                    curveTo(12.7498f, 8.8f, 13.3875f, 9.06233f, 13.9128f, 9.587f)
                    curveTo(14.4375f, 10.1123f, 14.6998f, 10.75f, 14.6998f, 11.5f)
                    curveTo(14.6998f, 12.25f, 14.4375f, 12.8873f, 13.9128f, 13.412f)
                    curveTo(13.3875f, 13.9373f, 12.7498f, 14.2f, 11.9998f, 14.2f)
                    close()
                    // The eye outline's outer edge spans x 1.1748 to 22.8248 and y 4 to 19. Its
                    // left and right tips are blunted by short curves between y 10.8 and 12.2.
                    moveTo(11.9998f, 19.0f)
                    curveTo(9.68314f, 19.0f, 7.56647f, 18.3877f, 5.64981f, 17.163f)
                    curveTo(3.73314f, 15.9377f, 2.28314f, 14.2833f, 1.2998f, 12.2f)
                    curveTo(1.2498f, 12.1167f, 1.21647f, 12.0123f, 1.1998f, 11.887f)
                    curveTo(1.18314f, 11.7623f, 1.1748f, 11.6333f, 1.1748f, 11.5f)
                    curveTo(1.1748f, 11.3667f, 1.18314f, 11.2373f, 1.1998f, 11.112f)
                    curveTo(1.21647f, 10.9873f, 1.2498f, 10.8833f, 1.2998f, 10.8f)
                    curveTo(2.28314f, 8.71667f, 3.73314f, 7.06267f, 5.64981f, 5.838f)
                    curveTo(7.56647f, 4.61267f, 9.68314f, 4.0f, 11.9998f, 4.0f)
                    curveTo(14.3165f, 4.0f, 16.4331f, 4.61267f, 18.3498f, 5.838f)
                    curveTo(20.2665f, 7.06267f, 21.7165f, 8.71667f, 22.6998f, 10.8f)
                    curveTo(22.7498f, 10.8833f, 22.7831f, 10.9873f, 22.7998f, 11.112f)
                    curveTo(22.8165f, 11.2373f, 22.8248f, 11.3667f, 22.8248f, 11.5f)
                    curveTo(22.8248f, 11.6333f, 22.8165f, 11.7623f, 22.7998f, 11.887f)
                    curveTo(22.7831f, 12.0123f, 22.7498f, 12.1167f, 22.6998f, 12.2f)
                    curveTo(21.7165f, 14.2833f, 20.2665f, 15.9377f, 18.3498f, 17.163f)
                    curveTo(16.4331f, 18.3877f, 14.3165f, 19.0f, 11.9998f, 19.0f)
                    close()
                    // The inner edge comes to points at x 3.1998 and 20.7998 on y 11.5 and spans y
                    // 6 to 17. That makes the band 2 units thick at the top and bottom and about
                    // 2.03 at the tips. It runs counter to the outer edge, which opens the eye's
                    // interior, and the pupil ring sits inside that opening.
                    moveTo(11.9998f, 17.0f)
                    curveTo(13.8831f, 17.0f, 15.6125f, 16.504f, 17.1878f, 15.512f)
                    curveTo(18.7625f, 14.5207f, 19.9665f, 13.1833f, 20.7998f, 11.5f)
                    curveTo(19.9665f, 9.81667f, 18.7625f, 8.479f, 17.1878f, 7.487f)
                    curveTo(15.6125f, 6.49567f, 13.8831f, 6.0f, 11.9998f, 6.0f)
                    curveTo(10.1165f, 6.0f, 8.38714f, 6.49567f, 6.8118f, 7.487f)
                    curveTo(5.23714f, 8.479f, 4.03314f, 9.81667f, 3.1998f, 11.5f)
                    curveTo(4.03314f, 13.1833f, 5.23714f, 14.5207f, 6.8118f, 15.512f)
                    curveTo(8.38714f, 16.504f, 10.1165f, 17.0f, 11.9998f, 17.0f)
                    close()
                }
            }
                .build()
            return _eyeShow!!
        }
