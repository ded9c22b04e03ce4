/*
 * Describes a shimmer gradient: its colors, a fixed one-second cycle and a 20-degree angle, with
 * the colors converted once to ARGB ints and given evenly spaced stop positions. Equality and
 * hashing cover colors, duration and angle, so two equal themes let a remembered host state
 * survive recomposition.
 */
package com.meltarix.portal.android.designsystem.modifier

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class NovaShimmerTheme(
    colors: PersistentList<Color>,
) {
    val colors: ImmutableList<Color> = colors

    val durationMillis: Duration = 1_000L.milliseconds

    val angle: Float = 20f

    internal val argbColors: IntArray = colors.map { color -> color.toArgb() }.toIntArray()

    /**
     * Stops are evenly spaced from 0 to 1, so three colors give stops 0, 0.5 and 1.
     */
    internal val colorPositions: FloatArray =
        FloatArray(
            size = colors.size,
            init = { index -> index.toFloat() / (colors.size - 1).toFloat() },
        )

    init {
        require(colors.size >= 2) { "NovaShimmerTheme requires at least 2 colors." }
    }

    /**
     * Compares only the public configuration, because argbColors and colorPositions are derived
     * from colors and match whenever colors match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NovaShimmerTheme) return false
        if (colors != other.colors) return false
        if (durationMillis != other.durationMillis) return false
        if (angle.compareTo(other.angle) != 0) return false
        return true
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + durationMillis.hashCode()
        result = 31 * result + angle.hashCode()
        return result
    }

    override fun toString(): String = "NovaShimmerTheme(colors=$colors, durationMillis=$durationMillis, angle=$angle)"
}
