/*
 * Draws a rounded-corner outline whose four corner radii come from Animatables held in
 * AnimatedShapeState rather than directly from the target shape. On the first outline for a
 * corner, that corner's Animatable is created from the state's current shape converted to pixels.
 * Later calls reuse the stored Animatable, so whatever animates it changes the drawn radius. Each
 * call also writes the layout size into the state and clamps every radius to half the height
 * before building the final RoundedCornerShape outline.
 */
package com.meltarix.portal.android.designsystem.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class AnimatedShapeOutlineShape(private val state: AnimatedShapeState) : Shape {

    /**
     * Rewritten on every createOutline call, so its starting value of 0..1 is replaced before any
     * corner is clamped.
     */
    private var clampedRange: MutableState<ClosedFloatingPointRange<Float>> = mutableStateOf(0f..1f)

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val shape = state.shape

        // The size is stored before the corners are converted, so size-relative corners such as
        // percentages resolve against this layout's size.
        state.size = size

        // For example, a 48px-tall shape gives a limit of 24px, so a 30px corner is drawn as 24px;
        // a zero height forces every corner to 0.
        val maxCornerSize = size.height / 2f
        clampedRange.value = 0f..maxCornerSize

        val compositionSize = state.size
        val compositionDensity = state.density

        // Only a missing Animatable is created here. An existing one keeps its current value and
        // is not reset to the shape's corner.
        val topStartPx = (state.topStart ?: Animatable(shape.topStart.toPx(compositionSize, compositionDensity)).also {
            state.topStart = it
        }).value.coerceIn(clampedRange.value)

        val topEndPx = (state.topEnd ?: Animatable(shape.topEnd.toPx(compositionSize, compositionDensity)).also {
            state.topEnd = it
        }).value.coerceIn(clampedRange.value)

        val bottomStartPx = (state.bottomStart ?: Animatable(shape.bottomStart.toPx(compositionSize, compositionDensity)).also {
            state.bottomStart = it
        }).value.coerceIn(clampedRange.value)

        val bottomEndPx = (state.bottomEnd ?: Animatable(shape.bottomEnd.toPx(compositionSize, compositionDensity)).also {
            state.bottomEnd = it
        }).value.coerceIn(clampedRange.value)

        return RoundedCornerShape(
            topStart = CornerSize(topStartPx),
            topEnd = CornerSize(topEndPx),
            bottomEnd = CornerSize(bottomEndPx),
            bottomStart = CornerSize(bottomStartPx),
        ).createOutline(size, layoutDirection, density)
    }
}
