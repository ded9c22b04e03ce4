/*
 * Animates a rounded shape's corner radii, in pixels, towards another corner-based shape. The
 * caller sets size and density and installs the corner Animatables; animateToShape then resolves
 * each target corner to pixels with them and animates each installed corner under one spec.
 */
package com.meltarix.portal.android.designsystem.internal

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class AnimatedShapeState(val shape: RoundedCornerShape, val spec: FiniteAnimationSpec<Float>) {

    /**
     * Used with density to turn the target corner sizes into pixels.
     */
    var size: Size = Size.Zero
    var density: Density = Density(0f, 0f)

    /**
     * A corner left null is skipped by animateToShape and holds no animated value.
     */
    var topStart: Animatable<Float, AnimationVector1D>? = null
    var topEnd: Animatable<Float, AnimationVector1D>? = null
    var bottomStart: Animatable<Float, AnimationVector1D>? = null
    var bottomEnd: Animatable<Float, AnimationVector1D>? = null

    // Animates all four corners towards the corners of the given shape in parallel.
    suspend fun animateToShape(shape: CornerBasedShape): Job = coroutineScope {
        launch {
            topStart?.animateTo(
                targetValue = shape.topStart.toPx(size, density),
                animationSpec = spec
            )
        }
        launch {
            topEnd?.animateTo(
                targetValue = shape.topEnd.toPx(size, density),
                animationSpec = spec
            )
        }
        launch {
            bottomStart?.animateTo(
                targetValue = shape.bottomStart.toPx(size, density),
                animationSpec = spec
            )
        }
        launch {
            bottomEnd?.animateTo(
                targetValue = shape.bottomEnd.toPx(size, density),
                animationSpec = spec
            )
        }
    }

}
